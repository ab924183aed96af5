/*
 * Pairs a title string with an int photo value, both public and mutable.
 */
package velraria.henshinbelt.krooo.utils;

public class ModelData {
    public String title;
    public int photo;

    public ModelData(String title, int photo){
        this.title = title;
        this.photo = photo;
    }
}
