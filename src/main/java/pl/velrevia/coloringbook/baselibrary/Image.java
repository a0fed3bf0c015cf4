/*
 * Holds a picture's resource id and name, with a colored id that is UNDEFINED (-1) when the
 * two-argument constructor is used.
 */
package pl.velrevia.coloringbook.baselibrary;

public class Image {
	public int resourceID;
	public String name;
	public int coloredID;
	
	public static int UNDEFINED = -1;
	
	public Image(int _resourceID, String _name) {
		resourceID = _resourceID;
		name = _name;
		coloredID = UNDEFINED;
	}
	
	public Image(int _resourceID, String _name, int _coloredID) {
		resourceID = _resourceID;
		name = _name;
		coloredID = _coloredID;
	}
}
