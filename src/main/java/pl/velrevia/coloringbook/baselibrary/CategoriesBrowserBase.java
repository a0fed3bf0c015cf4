/*
 * Shows the categories of one difficulty level as a list of icons, opens an images browser for the
 * chosen category and passes the chosen image back to its caller. onCreate reads the difficulty
 * from the launching intent, gets an ImagesLibrary from the subclass, fills the list, restores the
 * scroll offset and may jump straight into a remembered category. Both the list click and the skip
 * path start the images browser with request code 1204. onActivityResult forwards a result of 1
 * through returnImageIdAndName, which saves the scroll position and finishes. A rating panel may
 * also appear, gated by install age, a run counter and chance.
 */
package pl.velrevia.coloringbook.baselibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Random;

import pl.velrevia.library.SharedPrefsReader;

/**
 * Subclasses supply the images library, the images browser class, crash logging, event reporting,
 * the ad id and the store-rating action.
 */
public abstract class CategoriesBrowserBase extends BrowsersBase implements View.OnClickListener {

    /**
     * Set in onCreate. The adapter and the click listener index its categories list by list
     * position, so row i is categories entry i.
     */
    ImagesLibrary imagesLib;
    ListAdapter mAdapter;
    /**
     * Replaced in onCreate by the difficulty from the intent. Its enum name also keys the saved
     * scroll position.
     */
    ImagesCategory.DifficultyLevel diffLevel = ImagesCategory.DifficultyLevel.medium;

    @Override
    public void onBackPressed() {
        setSkipToCategory("");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel returns result code 2 with an empty intent, which tells the caller apart from a
        // selection (code 1).
        if (id == R.id.btnCancelOnCategoriesForm) {
            Intent i = new Intent();
            setResult(2, i);
            setSkipToCategory("");
            saveScrollPosition();
            finish();
        }
    }

    /**
     * Sends result 1 with extras imageId, imageName and coloredId. onActivityResult reads these
     * same keys, so the selection made in a nested images browser is passed up unchanged.
     */
    public void returnImageIdAndName(int _id, String _name, int _coloredId) {
        Intent i = new Intent();
        i.putExtra("imageId", _id);
        i.putExtra("imageName", _name);
        i.putExtra("coloredId", _coloredId);
        setResult(1, i);
        saveScrollPosition();
        finish();
    }

    public abstract ImagesLibrary getImagesLibrary(ImagesCategory.DifficultyLevel diff);
    public abstract Class getImagesBrowserClass();

    public abstract  void reportCrashLog(String log);
    public abstract void reportEvent(String eventName, String eventValue);
    public abstract String getAdmobID();

    public void skipCategoryIfNeeded() {
        // Values of two characters or fewer, including the cleared "", mean there is no pending
        // skip.
        if (getSkipToCategory().length() > 2) {
            String diffToCheck = getSkipToDiff();
            String categoryToCheck = getSkipToCategory();
            // For example, a stored category "easy_animals" with a stored difficulty "easy"
            // matches. On a mismatch both values are cleared, so a stale category from another
            // level is not reused.
            if (categoryToCheck.toLowerCase().contains(diffToCheck.toLowerCase())) { //Only if it applies to same Difficulty level as it shall
                Intent intent = new Intent(getBaseContext(), getImagesBrowserClass());
                Bundle bundle = new Bundle();
                bundle.putString(ImagesCategory.DIFF_STRING, getSkipToDiff());
                intent.putExtras(bundle);
                // The extra key includes a trailing colon, and the receiving browser must use
                // exactly the same key.
                intent.putExtra("selected_category:", getSkipToCategory());
                reportCrashLog("CategoryBrowser: skipdiff - " + getSkipToDiff());
                reportCrashLog("CategoryBrowser: skipCategory - " + getSkipToCategory());
                // Uses the same request code as a list click, so onActivityResult handles both
                // paths alike.
                startActivityForResult(intent, 1204);
            } else {
                clearSkipToCategory();
                clearSkipToDiff();
            }
        }
    }

    public abstract void openStoreForRating();

    private void saveScrollPosition() {
        ListView lv = (ListView)findViewById(R.id.categoriesList);
        // The pixel offset is the first visible child's top minus the list's top padding. For
        // example, top 40 and padding 10 give 30. An empty list yields 0.
        View v = lv.getChildAt(0);
        int scrollPosition = lv.getFirstVisiblePosition();
        int i = (v == null) ? 0 : (v.getTop() - lv.getPaddingTop());

        // Each difficulty gets its own keys, such as "CatScrollPosmediumposition", stored in the
        // "coloring" preferences rather than the package-named ones.
        String key = "CatScrollPos"+diffLevel.name()+"position";
        String key2 = "CatScrollPos"+diffLevel.name()+"top";
        String value = Integer.toString(scrollPosition);
        String value2 = Integer.toString(i);

        SharedPrefsReader.writePref(this,"coloring", key, value);
        SharedPrefsReader.writePref(this,"coloring", key2, value2);

        Log.d("ColoringBookLog", "Saving "+key+" = "+value);
        Log.d("ColoringBookLog", "Saving "+key2+" = "+value2);
    }

    /**
     * Reverses saveScrollPosition for the current difficulty.
     */
    private void loadSavedScrollPosition() {
        try {
            ListView lv = (ListView)findViewById(R.id.categoriesList);

            String key = "CatScrollPos"+diffLevel.name()+"position";
            String key2 = "CatScrollPos"+diffLevel.name()+"top";
            String value = SharedPrefsReader.readPref(this, "coloring", key);
            String value2 = SharedPrefsReader.readPref(this, "coloring", key2);

            // When nothing has been saved yet, parseInt throws. The catch below leaves the list at
            // its top.
            Integer valueInt = Integer.parseInt(value);
            Integer value2Int = Integer.parseInt(value2);

            Log.d("ColoringBookLog", "Loading "+key+" = "+value);
            Log.d("ColoringBookLog", "Loading "+key2+" = "+value2);

            lv.setSelectionFromTop(valueInt, value2Int);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error er) {
            er.printStackTrace();
        }
    }

    /**
     * Stays -1 unless the rating panel is shown, then holds the background choice 0 to 2.
     */
    protected int layoutUsed = -1;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // Only a selection (result 1) from the images browser is forwarded. Any other result
        // leaves this screen open. A result of 1 needs an intent with extras.
        if (requestCode == 1204 ) {
            if (resultCode == 1) {
                Bundle extras = data.getExtras();
                int imageId = extras.getInt("imageId");
                int coloredID = extras.getInt("coloredId");
                String imageName = extras.getString("imageName");
                returnImageIdAndName(imageId, imageName, coloredID);
            }
        }
    }

    private void handleAds() {
        // The ad container is always hidden here.
        LinearLayout adLayout = (LinearLayout)findViewById(R.id.categoriesBrowserAdLayout);
        adLayout.setVisibility(View.GONE);
    }

    private boolean shouldPresentRatingQuestion() {
        // The checks run in order and return early. viewsPassed increments a stored counter, so
        // runs are counted only once the question has not been asked and at least two days have
        // passed.
        if (Options.wasRatingQuestionAsked(this, getPackageName())) {
            Log.d("ColoringBookLog","shouldPresentRatingQuestion - Was asked already, not showing" );
            return false;
        }

        if (daysPassed() < 2) {
            Log.d("ColoringBookLog","shouldPresentRatingQuestion - Not enough days passed, not showing" );
            return false;
        }

        // The counter reaches 20 on its twentieth counted call, which is the first run that can
        // pass this check.
        if (viewsPassed() < 20) { //If it's less than 20 views, then we do not show the question
            Log.d("ColoringBookLog","shouldPresentRatingQuestion - Not enough views yet, not showing" );
            return false;
        }

        // nextInt(100) yields 0 to 99. Values above 25 reject, so the panel appears on 26 of 100
        // draws.
        if (new Random().nextInt(100) > 25) {//Roughly 25 % chance that the question will appear
            Log.d("ColoringBookLog","shouldPresentRatingQuestion - Random decided its not time right now, not showing" );
            return false;
        }

        Log.d("ColoringBookLog","shouldPresentRatingQuestion - YES - Showing rating dialog" );
        return true;
    }

    private int daysPassed() {
        try {
            long install = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
            long now = System.currentTimeMillis();

            // Integer division keeps whole days only. For example, 47 hours since install gives 1,
            // which is still too early. A failed package lookup returns 0, which also hides the
            // question.
            int days = (int)((now - install) / (1000 * 60 * 60 * 24));

            return days;
        } catch (Exception e) {
            return 0;
        }
    }

    private int viewsPassed() {
        try {
            int session_run_count = 0;
            // A missing or empty counter starts from 0. Each call adds one and writes it back. If
            // parsing fails, 0 is returned and nothing is written.
            String count = SharedPrefsReader.readPref(this, getPackageName(), "session_run_count");
            if (count == null || count.length() <= 0) {
                session_run_count = 0;
            } else {session_run_count = Integer.parseInt(count);}
            session_run_count++;
            SharedPrefsReader.writePref(this, getPackageName(), "session_run_count", Integer.toString(session_run_count));

            Log.d("ColoringBookLog","viewsPassed() -> "+session_run_count);

            return session_run_count;
        } catch (Exception e) {
            return 0;
        }
    }

    private void handleAskForRating() {
        LinearLayout layout = (LinearLayout)findViewById(R.id.ratingLayout);
        if (!shouldPresentRatingQuestion()) {
            layout.setVisibility(View.GONE);
        } else {
            // nextInt(3) yields 0, 1 or 2. The default branch covers 2.
            int layoutToUse = new Random().nextInt(3);
            layoutUsed = layoutToUse;

            // The event is reported each time the panel is shown, whether or not the user answers.
            reportEvent("RatingPresented", "NoData");

            switch (layoutToUse) {
                case 0:
                    layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_layout1));
                    break;
                case 1:
                    layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_layout2));
                    break;
                default:
                    layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_layout3));
                    break;
            }

            // Neither panel button records anything itself. Each opens a second dialog, and only
            // the buttons in that dialog mark the question as asked.
            findViewById(R.id.btn_rating_not_really).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleNotReallyClick();
                }
            });

            findViewById(R.id.btn_rating_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleYesIEnjoy();
                }
            });
        }
    }

    private void handleNotReallyClick() {
        // Asks whether the user will send feedback. The positive button composes an email and the
        // negative button only closes. Both hide the panel for good.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.rating_ask_about_feedback);
        builder.setTitle("");
        builder.setPositiveButton(R.string.rating_ok_sure, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                handleAskAboutNegativeFeedbackYes();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.rating_no_thanks, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                handleAskAboutNegativeFeedbackNo();
                dialog.dismiss();
            }
        });

        AlertDialog d = builder.create();
        // The feature request is made before show, as a dialog requires, so no title area is
        // drawn.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.show();
    }

    private void handleYesIEnjoy() {
        // Asks for a store rating after the user says they enjoy the app. Only the positive answer
        // opens the store.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.rating_ask_about_rating);
        builder.setTitle("");
        builder.setPositiveButton(R.string.rating_ok_sure, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                handleAskAboutRatingYes();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.rating_no_thanks, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                handleAskAboutRatingNo();
                dialog.dismiss();
            }
        });

        AlertDialog d = builder.create();
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.show();
    }

    /**
     * All four final answers report an event, record the question as asked and hide the panel.
     * This one also opens the store.
     */
    void handleAskAboutRatingYes() {
        reportEvent("RatingAction", "Enjoy-YES");
        recordQuestionAsked();
        openStoreForRating();
        findViewById(R.id.ratingLayout).setVisibility(View.GONE);
    }

    void handleAskAboutRatingNo() {
        reportEvent("RatingAction", "Enjoy-NO");
        recordQuestionAsked();
        findViewById(R.id.ratingLayout).setVisibility(View.GONE);
    }

    void handleAskAboutNegativeFeedbackYes() {
        reportEvent("RatingAction", "Feedback-YES");
        recordQuestionAsked();
        findViewById(R.id.ratingLayout).setVisibility(View.GONE);
        // The feedback recipient and subject are fixed here.
        String[] emails = {"feedback@mail.example"};
        composeEmail(emails, "Feedback from user of Coloring Expert app");
    }

    public void composeEmail(String[] addresses, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // resolveActivity returns null when no app handles mailto. Nothing then happens, instead
        // of startActivity throwing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    void handleAskAboutNegativeFeedbackNo() {
        reportEvent("RatingAction", "Feedback-NO");
        recordQuestionAsked();
        findViewById(R.id.ratingLayout).setVisibility(View.GONE);
    }

    /**
     * The flag is written as the string "true" in the package-named preferences.
     */
    void recordQuestionAsked() {
        SharedPrefsReader.writePref(this, getPackageName(), "rating_question_asked", "true");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window features are set before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The launching intent must carry extras with the DIFF_STRING entry. Without extras,
        // bundle is null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        String diffLevelString = bundle.getString(ImagesCategory.DIFF_STRING);
        diffLevel = ImagesCategory.getDifficultyFromString(diffLevelString);
        // The library is obtained before the adapter is set, because every adapter method reads
        // imagesLib.categories.
        imagesLib = getImagesLibrary(diffLevel);

        setContentView(R.layout.coloringbook2_categoriesbrowser);
        // Both run after setContentView because they look up views in that layout.
        handleAds();
        handleAskForRating();
        TextView tv = (TextView) findViewById(R.id.labelOnCategoriesForm);
        // If the font asset cannot be loaded, the label keeps its default typeface.
        try {
            Typeface face = Typeface.createFromAsset(getAssets(),
                    "fonts/ZB KidLetters.ttf");
            tv.setTypeface(face);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageButton cancelButton = (ImageButton) findViewById(R.id.btnCancelOnCategoriesForm);
        cancelButton.setOnClickListener(this);
        System.gc();

        ListView lv = (ListView) findViewById(R.id.categoriesList);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The clicked position is used directly as an index into the library's categories.
                String selectedCategoryString = imagesLib.categories.get(position).name;

                Intent intent = new Intent(getBaseContext(), getImagesBrowserClass());
                Bundle bundle = new Bundle();
                // The difficulty is re-encoded from diffLevel rather than copied from the incoming
                // intent.
                bundle.putString(ImagesCategory.DIFF_STRING, ImagesCategory.getDifficultyLevelString(diffLevel));
                intent.putExtras(bundle);
                // The category is remembered before launching, so skipCategoryIfNeeded can reopen
                // it later. Back and cancel clear it.
                setSkipToCategory(selectedCategoryString);
                intent.putExtra("selected_category:", selectedCategoryString);
                reportCrashLog("Click na category:"+selectedCategoryString);
                startActivityForResult(intent, 1204);
            }

        });

        // Registered observers are dropped, so the list is never told of changes. The categories
        // must stay fixed once this adapter is set.
        lv.setAdapter(new ListAdapter() {

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
            }

            @Override
            public boolean isEmpty() {
                return imagesLib.categories.isEmpty();
            }

            @Override
            public boolean hasStableIds() {
                // Ids are the positions themselves (see getItemId), so they stay stable only while
                // the categories list does not change.
                return true;
            }

            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                // A recycled row view is reused, and only a new one is inflated.
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.row, parent, false);
                }

                int imageID = imagesLib.categories.get(position).iconResource;

                // Icons are decoded on every getView call with no cache. An OutOfMemoryError
                // during the smaller retry is not caught and propagates.
                try {
                    ((ImageView) v.findViewById(R.id.iconWithinRow))
                            .setImageBitmap(Options.decodeSampledBitmapFromResource(
                                    getResources(), imageID, 500, 500));
                } catch (OutOfMemoryError e) {
                    // Retry with a smaller bitmap after freeing memory
                    System.gc();
                    ((ImageView) v.findViewById(R.id.iconWithinRow))
                            .setImageBitmap(Options.decodeSampledBitmapFromResource(
                                    getResources(), imageID, 300, 300));
                }

                return v;
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public Object getItem(int position) {
                return imagesLib.categories.get(position);
            }

            @Override
            public int getCount() {
                return imagesLib.categories.size();
            }

            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public boolean areAllItemsEnabled() {
                return true;
            }
        });

        // Runs after setAdapter, so the saved position refers to rows that exist.
        loadSavedScrollPosition();

        // Runs last, so a pending skip may open the images browser straight away, on top of a
        // fully built list.
        skipCategoryIfNeeded();
    }
}
