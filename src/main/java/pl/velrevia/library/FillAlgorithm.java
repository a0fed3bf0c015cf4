package pl.velrevia.library;

import android.graphics.Color;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Performs image filling.
 */
public class FillAlgorithm {

	static String debugColor (int _c) {
		String retString = "";
		retString += "Red:"+Color.red(_c);
		retString += ", Green:"+Color.green(_c);
		retString += ", Blue:"+Color.blue(_c);
		retString += ", Alpha:"+Color.alpha(_c);
		return retString;
	}

	
	
  /**
   * Colors match only on exact int equality, with alpha included.
   */
  public boolean compare (int c1, int c2) {
	  
	  if (c1==c2) return true;

	  return false;
      
  }


  /**
   * Queue-based scanline flood fill of the 4-connected region holding the start pixel's color. It
   * does nothing if the start is outside the image, already has rgb, or is black while drawonBlack
   * is false.
   */
  public void fillImageWithContainer(int _x, int _y, DrawableBitmapContainer bitmap, int rgb, boolean drawonBlack) {

	    int width = bitmap.getWidth();
	    int height = bitmap.getHeight();
	    if ((_x < 0) || (_x >= width) || (_y < 0) || (_y >= height)) {
	        return;
	    }
	    
	    // Get color before
	    int oldRgb = bitmap.pixels[bitmap.offsetTable[_y]+_x];
	    // If the color is not changed abort.
	    if (this.compare(oldRgb, rgb))
	        return;
        	    
	    if ((this.compare(oldRgb, Color.BLACK)) &&(!drawonBlack)) return; 

	      int tmpX;
	  	  // Set a counter and a limit so there is no infinite loop
	  	  int count = 0;
	      // Caps dequeued entries; after 64001 passes the loop stops, possibly leaving the region
	      // partly filled.
	      int limit = 64000;


	      Queue<imgPixel> q = new ArrayDeque<imgPixel>();
	      q.add(new imgPixel(_x, _y));
	      do {
	      	
    		  count++;
    		  if (count > limit + 1) break;  

	    	  // Get the next element of the queue
	    	  imgPixel n = q.remove();
	        
	        // Check if the pixel has the old color
	        if (bitmap.pixels[n.x+bitmap.offsetTable[n.y]] == oldRgb) {
	            // Set the pixel to the new color
	        	bitmap.pixels[n.x+bitmap.offsetTable[n.y]] = rgb;
	            // Add the neighbours to the queue if they have the old color
	            boolean InitialBottomAddRequired = true; 
	            boolean InitialTopAddRequired = true; 
	            if (n.y+1 < height) {
	              if (bitmap.pixels[n.x+bitmap.offsetTable[n.y+1]] == oldRgb) {
	              	q.add(new imgPixel(n.x, n.y + 1));            	
	              	InitialBottomAddRequired = false; 
	              }
	            }
	            if (n.y-1 >= 0) {
		              if (bitmap.pixels[n.x+bitmap.offsetTable[n.y-1]] == oldRgb) {
		                	q.add(new imgPixel(n.x, n.y - 1));            	
		                	InitialTopAddRequired = false;
		                }	          	
	            }
	            // Check for each pixel if it has the old color (from the old image) and set those pixels to the new color

	            // Move the offset to the left
	        	tmpX = n.x - 1;
	            // A true flag means the next old-color pixel above or below starts a new run and
	            // gets queued. It resets to true when a run breaks, so each run gets one seed. It
	            // starts false if the start pixel's own neighbour was already queued, since that
	            // neighbour joins the same run.
	            boolean addTopRequired= InitialTopAddRequired;
	            boolean addBottomRequired = InitialBottomAddRequired;
	            

	            while (tmpX >= 0 && bitmap.pixels[bitmap.offsetTable[n.y]+tmpX] == oldRgb) {
	              bitmap.pixels[bitmap.offsetTable[n.y]+tmpX] = rgb;
	              // Check for the neighbours above and below; add one pixel per run to the queue

	              if (n.y > 0) {
	                  if (bitmap.pixels[bitmap.offsetTable[n.y-1]+tmpX] == oldRgb) {
	                  if (addTopRequired) {
	                    q.add(new imgPixel(tmpX, n.y - 1));	                    
	                    addTopRequired = false;
	                    }
	                  } else {
	                  addTopRequired = true;
	                }
	              }
	              if (n.y < height - 1) {
	                if (bitmap.pixels[bitmap.offsetTable[n.y+1]+tmpX]  == oldRgb) {
	                  if (addBottomRequired) {
	                    q.add(new imgPixel(tmpX, n.y + 1));
	                    addBottomRequired = false;
	                  }
	                } else {
	                        addBottomRequired = true;
	                }
	                    
	              }
	             tmpX--;
	            }
	            // Move the offset to the right
	        	tmpX = n.x + 1;
	            // The right scan starts from the same flags because its runs also touch the start
	            // pixel's neighbours.
	            addTopRequired= InitialTopAddRequired;
	            addBottomRequired = InitialBottomAddRequired;
	            while (tmpX < width && bitmap.pixels[bitmap.offsetTable[n.y]+tmpX] == oldRgb) {
	                bitmap.pixels[bitmap.offsetTable[n.y]+tmpX] = rgb;
	              // Check for the neighbours below and above

	              if (n.y > 0) {
	                if (bitmap.pixels[bitmap.offsetTable[n.y-1]+tmpX] == oldRgb) {
	                  if (addTopRequired) {
	                    q.add(new imgPixel(tmpX, n.y - 1));
	                    addTopRequired = false;
	                  }
	                } else {
	                    addTopRequired = true;
	                }
	              }
	              
	              if (n.y < height - 1) {
	                if (bitmap.pixels[bitmap.offsetTable[n.y+1]+tmpX] == oldRgb) {
	                        if (addBottomRequired) {
	                    q.add(new imgPixel(tmpX, n.y + 1));
	                    addBottomRequired = false;
	                    }
	                        } else {
	                        addBottomRequired = true;
	                        }
	              }
	              tmpX++;
	            }
	        }

	      } while (!q.isEmpty());
	    // The fill writes pixels directly rather than through setPixel, so the whole image is
	    // marked dirty for getBimap.
	    bitmap.dirty = true;
	    bitmap.markFullAsDirty();
	  }
  
  /**
   * Coordinates of a queued seed pixel.
   */
  public class imgPixel {
	    final public int x;
		final public int y;
	    
	    
	    public imgPixel (int _x,int _y) {
	    	x = _x;
	    	y = _y;
	    }
  }

}
