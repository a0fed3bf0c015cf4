package pl.velrevia.coloringbook.baselibrary;

import java.util.ArrayList;
import java.util.Random;

/**
 * Catalogue of the categories of one difficulty level. Subclasses register every category and
 * image of all levels; only those of selectedDiffLevel are kept.
 */
public class ImagesLibrary {
	public ImagesCategory.DifficultyLevel selectedDiffLevel;
	public ArrayList<ImagesCategory> categories = new ArrayList<ImagesCategory>();

	public ImagesLibrary(ImagesCategory.DifficultyLevel diffLevel) {
		selectedDiffLevel = diffLevel;
	}

	/**
	 * Keeps the category only if its level is the selected one.
	 */
	public void addCategory(String name, int iconResource, ImagesCategory.DifficultyLevel level) {
		if (level != selectedDiffLevel) return;
		categories.add(new ImagesCategory(name, iconResource, level));
	}

	public void addImage(String category, String name, int resourceId) {
		ImagesCategory cat = findCategory(category);
		if (cat != null) cat.images.add(new Image(resourceId, name));
	}

	public void addImage(String category, String name, int resourceId, int coloredId) {
		ImagesCategory cat = findCategory(category);
		if (cat != null) cat.images.add(new Image(resourceId, name, coloredId));
	}

	/**
	 * Name of the first kept image with this resource id, or null.
	 */
	public String getNameFromID(int resourceId) {
		for (ImagesCategory cat : categories) {
			for (Image img : cat.images) {
				if (img.resourceID == resourceId) return img.name;
			}
		}
		return null;
	}

	/**
	 * Resource id of a random kept page, or Image.UNDEFINED when nothing is kept.
	 */
	public int randomID() {
		ArrayList<Image> all = new ArrayList<Image>();
		for (ImagesCategory cat : categories) all.addAll(cat.images);
		if (all.isEmpty()) return Image.UNDEFINED;
		return all.get(new Random().nextInt(all.size())).resourceID;
	}

	public boolean isValidCategory(String name) {
		return findCategory(name) != null;
	}

	private ImagesCategory findCategory(String name) {
		for (ImagesCategory cat : categories) {
			if (cat.name.equals(name)) return cat;
		}
		return null;
	}
}
