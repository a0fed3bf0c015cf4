/*
 * Lists the pages of one category and hands the chosen page back to the activity that started it.
 * onCreate reads the difficulty and category extras, asks the subclass for that level's catalogue
 * and takes the matching category's images. It then fills a grid whose adapter and click handler
 * both index into that list. A tap returns the page through returnImageIdAndName, the cancel
 * button sets its own result, and both finish the activity.
 */
package pl.velrevia.coloringbook.baselibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the pages of the category named by the "selected_category:" extra. A tap returns result
 * code 1 with imageId, imageName and coloredId; cancel returns result code 2.
 */
public abstract class ImagesBrowserBase extends BrowsersBase implements View.OnClickListener {

    public abstract ImagesLibrary getImagesLibrary(ImagesCategory.DifficultyLevel diff);
    public abstract void reportCrashData(String key, String value);
    public abstract void reportCrashLog(String log);
    public abstract String getAdmobID();

    /**
     * Stays empty when no category matches, leaving an empty grid.
     */
    ArrayList<Image> images = new ArrayList<Image>();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCancelOnImagesForm) {
            setResult(2, new Intent());
            finish();
        }
    }

    /**
     * The three extras travel in the result Intent; setResult comes before finish so the caller
     * receives them.
     */
    public void returnImageIdAndName(int _id, String _name, int _coloredId) {
        Intent i = new Intent();
        i.putExtra("imageId", _id);
        i.putExtra("imageName", _name);
        i.putExtra("coloredId", _coloredId);
        setResult(1, i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        String diff = getIntent().getStringExtra(ImagesCategory.DIFF_STRING);
        String category = getIntent().getStringExtra("selected_category:");
        // Recorded before the lookup, so a crash report shows which category was asked for even
        // when it is missing.
        reportCrashData("selected_category", category);
        ImagesLibrary lib = getImagesLibrary(ImagesCategory.getDifficultyFromString(diff));
        // Exact, case-sensitive match on the full key; if two categories share a name, the last
        // one wins.
        for (ImagesCategory c : lib.categories) {
            if (c.name.equals(category)) {
                images = c.images;
            }
        }

        setContentView(R.layout.coloringbook2_imagesbrowser);
        // The layout's ad area is collapsed so it takes no space.
        findViewById(R.id.imagesBrowserAdLayout).setVisibility(View.GONE);
        try {
            // A missing font asset is printed, and the label keeps the default typeface.
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/ZB KidLetters.ttf");
            ((TextView) findViewById(R.id.labelOnImagesForm)).setTypeface(face);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ImageButton) findViewById(R.id.btnCancelOnImagesForm)).setOnClickListener(this);

        GridView grid = (GridView) findViewById(R.id.imagesGrid);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes images directly, because the adapter serves the same list in
                // the same order.
                Image image = images.get(position);
                reportCrashLog("Click na image:" + image.name);
                returnImageIdAndName(image.resourceID, image.name, image.coloredID);
            }
        });
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                // Recycled rows keep their inflated layout; only the thumbnail is replaced.
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.row, parent, false);
                }
                ((ImageView) v.findViewById(R.id.iconWithinRow)).setImageBitmap(
                        Options.decodeSampledBitmapFromResource(getResources(), images.get(position).resourceID, 250, 250));
                return v;
            }
        });
    }
}
