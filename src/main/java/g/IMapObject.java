/*
 * Contract for map objects that report position, size and visibility and can be told to stop
 * moving.
 */
package g;

public interface IMapObject{ 
    public boolean isInvisible();
    public void stopMoving();
    public int getX();
    public int getY();   
    public int getW();
    public int getH();
}
