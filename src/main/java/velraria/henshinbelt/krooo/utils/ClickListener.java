package velraria.henshinbelt.krooo.utils;

import android.view.View;

/**
 * Row callbacks of a list: a tap and a long press, each with the row's adapter position.
 */
public interface ClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
