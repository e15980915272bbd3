/*
 * Adapts a list of NearlyGamesData rows for a list view. Each getView call inflates a
 * game_result_item layout, takes the row at that position and fills four text views from its
 * fields.
 */
package com.brabevan.baseballscorebook.ui.results

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.brabevan.baseballscorebook.R

class GameResultAdapter(context: Context, var gameResultList: ArrayList<NearlyGamesData>): BaseAdapter() {
    private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItem(position: Int): NearlyGamesData { return gameResultList[position] }
    /**
     * IDs are just positions, so they change whenever gameResultList is reordered or edited.
     */
    override fun getItemId(position: Int) = position.toLong()
    override fun getCount() = gameResultList.size
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // attachToRoot is false, so the parent supplies layout params while the list view attaches
        // the returned view itself.
        val view: View = layoutInflater.inflate(R.layout.game_result_item, parent,false)

        val tvPastDate: TextView = view.findViewById(R.id.tv_past_date_1)
        val tvPastResult: TextView = view.findViewById(R.id.tv_past_result_1)
        val tvResult: TextView = view.findViewById(R.id.tv_result)
        val tvOpponent: TextView = view.findViewById(R.id.tv_opponent)

        // 表示対象のインデックスの項目を取得する
        val gameResultItem: NearlyGamesData = gameResultList[position]

        // 取得したデータをレイアウトに反映する
        tvPastDate.text = gameResultItem.date
        // results is parsed as HTML, so any markup in it shows as styled text.
        tvPastResult.text = HtmlCompat.fromHtml(gameResultItem.results, HtmlCompat.FROM_HTML_MODE_COMPACT)
        tvResult.text = gameResultItem.result
        // For example, ownTeam "A" and opponent "B" give "A vs B".
        tvOpponent.text = gameResultItem.ownTeam + " vs " + gameResultItem.opponent

        return view
    }
}
