/*
 * Holds its own clone of an int array, taken at construction.
 */
package pl.velrevia.library;

public class UndoBlock { 
	
	public int data[];
	
	public UndoBlock (int _data[]) {
		data = _data.clone();
	}


}
