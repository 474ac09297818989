/*
 * Hosts a vertical RecyclerView showing a FastingLearnAdapter whose header and rows come from the
 * fragment's arguments. The factory packs the learn type, icon resource, title and string list
 * into a Bundle, and initViews reads them back once views exist. With no arguments, the list gets
 * a layout manager but no adapter.
 */
package priritix.zero.fastingtracker.weightloss.page.learn

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingLearnType

class FastingLearnFragment : BaseFragment() {

    val recyclerView by viewNotNull<RecyclerView>(R.id.recyclerView)

    override fun layoutId(): Int {
        return R.layout.fragment_fasting_learn
    }

    override fun initViews() {
        context?.let { cxt ->
            recyclerView.layoutManager = LinearLayoutManager(cxt)
            arguments?.let {
                // These casts fail when a value is missing or stored as another type, so the
                // arguments must be supplied with these types.
                val fastingLearnType = it.getSerializable("fastingLearnType") as FastingLearnType
                val iconId = it.getInt("iconId")
                val titleString= it.getString("titleString","")
                val list = it.getSerializable("list") as ArrayList<String>
                recyclerView.adapter= FastingLearnAdapter(fastingLearnType,iconId,titleString,list)
            }

            recyclerView.isNestedScrollingEnabled = true
        }
    }

    object FastingLearnFragmentFactory{
        fun newInstance(fastingLearnType: FastingLearnType,iconId: Int,titleString: String,list: ArrayList<String>): FastingLearnFragment {
            val fragment = FastingLearnFragment()
            val args = Bundle()
            args.putSerializable(Strings.decode("", ""), fastingLearnType)
            args.putInt(Strings.decode("", ""), iconId)
            args.putString(Strings.decode("", ""), titleString)
            // The ArrayList goes in as a Serializable, so its elements must be serializable too,
            // which Strings are.
            args.putSerializable(Strings.decode("", ""), list)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupListeners() {

    }

}
