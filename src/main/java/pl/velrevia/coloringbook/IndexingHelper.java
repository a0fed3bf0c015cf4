/*
 * Builds page titles and descriptions from category keys shaped like "<difficulty>_<name>". For
 * example, "easy_animals" gives "Easy" and "Animals", so the title is "Coloring Expert - Easy
 * Animals Coloring Pages".
 */
package pl.velrevia.coloringbook;

public class IndexingHelper {
	
	public static String getDiff(String category) {
		// The key must contain an underscore, or substring(0, -1) throws. Any prefix that contains
		// neither "easy" nor "medium" gets the hard label.
		String diff = category.substring(0, category.indexOf("_"));
		return diff.contains("easy") ? "Easy" : diff.contains("medium") ? "Medium" : "Hard (complex & detailed)";
	}
		
	public static String getCategory(String category) {
		int start = category.indexOf("_");
		// Everything after the first underscore is kept, and its first letter is upper-cased. An
		// empty remainder makes substring(0, 1) throw.
		String retVal = category.substring(start + 1, category.length());
		return retVal.substring(0, 1).toUpperCase() + retVal.substring(1, retVal.length());
	}
	
	public static String getDescription(String category) {
		return "Free Coloring Book with " + getDiff(category) + " " + getCategory(category)+" coloring pages. Color one today. Enjoy hours of coloring fun with Coloring Expert app - over 600 creative and educational design are waiting for you!";
	}
	
	public static String getTitle(String category) {
		return "Coloring Expert - " + getDiff(category) + " " +getCategory(category)+ " Coloring Pages";
	}
	
	private String mTitle = "Coloring Expert - Easy Animals Coloring Pages";
	private String mDescription = "Coloring Book with easy animals coloring pages. Color one today. Enjoy hours of coloring fun with Coloring Expert app.";
}
