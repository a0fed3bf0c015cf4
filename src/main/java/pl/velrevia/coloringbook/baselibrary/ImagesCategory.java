package pl.velrevia.coloringbook.baselibrary;

import java.util.ArrayList;

/**
 * One category of pages: its key (prefixed with the difficulty string, e.g. "easy_animals"), its
 * header icon, its difficulty level and its images.
 */
public class ImagesCategory {
	public static final String EASY = "easy";
	public static final String MEDIUM = "medium";
	public static final String HARD = "hard";
	public static final String PRECOLORED = "precolored";
	public static final String IMPORT_OWN_IMAGE = "import_own_image";
	public static final String MY_WORKS = "my_works";
	public static final String NOTRATED = "notrated";

	/**
	 * Extras key carrying the difficulty string between the browsers.
	 */
	public static final String DIFF_STRING = "diff_string";

	/**
	 * Constant names are the difficulty strings themselves, so name() can be used in pref keys.
	 */
	public enum DifficultyLevel {easy, medium, hard, precolored, notrated}

	public String name;
	public int iconResource;
	public DifficultyLevel level;
	public ArrayList<Image> images = new ArrayList<Image>();

	public ImagesCategory(String _name, int _iconResource, DifficultyLevel _level) {
		name = _name;
		iconResource = _iconResource;
		level = _level;
	}

	/**
	 * Unknown or null strings give medium, the browsers' default level.
	 */
	public static DifficultyLevel getDifficultyFromString(String diff) {
		if (diff != null) {
			for (DifficultyLevel level : DifficultyLevel.values()) {
				if (level.name().equalsIgnoreCase(diff)) return level;
			}
		}
		return DifficultyLevel.medium;
	}

	public static String getDifficultyLevelString(DifficultyLevel level) {
		return level.name();
	}

	/**
	 * True only for the difficulty strings (easy, medium, hard, precolored, notrated).
	 */
	public static boolean IsValidDiffString(String diff) {
		if (diff == null) return false;
		for (DifficultyLevel level : DifficultyLevel.values()) {
			if (level.name().equalsIgnoreCase(diff)) return true;
		}
		return false;
	}
}
