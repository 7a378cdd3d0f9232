/*
 * Maps a list position to one of five card colors, which repeat every five rows.
 */
package pro.manager.attendance.app.home.ui.home

import androidx.appcompat.widget.AppCompatImageView
import pro.manager.attendance.R

fun AppCompatImageView.setBgColor(position:Int){
    // Position 0 and every multiple of 5 use card_0; for example, 7 mod 5 = 2 gives card_2.
    when(if (position == 0) 0 else position.mod(5)){
        0 -> setImageResource(R.color.card_0)
        1 -> setImageResource(R.color.card_1)
        2 -> setImageResource(R.color.card_2)
        3 -> setImageResource(R.color.card_3)
        4 -> setImageResource(R.color.card_4)
        else -> setImageResource(R.color.card_5)
    }
}
