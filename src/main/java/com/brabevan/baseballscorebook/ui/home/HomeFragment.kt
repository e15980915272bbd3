package com.brabevan.baseballscorebook.ui.home

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.brabevan.baseballscorebook.BSBOpenHelper
import com.brabevan.baseballscorebook.HomeBottomSheetFragment
import com.brabevan.baseballscorebook.R
import com.brabevan.baseballscorebook.databinding.FragmentHomeBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.Locale

/**
 * Home tab: the target player's batting statistics under the conditions held by the
 * activity-scoped HomeViewModel (set on HomeBottomSheetFragment).
 */
class HomeFragment : Fragment() {
    private val dbName = "BSB_DB"
    private val dbVersion = 3
    private lateinit var dbHelper: BSBOpenHelper
    private lateinit var database: SQLiteDatabase
    private lateinit var conditionChipGroup: ChipGroup
    private lateinit var mAdView: AdView
    private var playerId: Int = 99

    // Activity-scoped, the same instance the sheet gets through activityViewModels().
    private val homeViewModel: HomeViewModel by createViewModelLazy(
        HomeViewModel::class,
        HomeFragmentViewModelStoreProducer(this),
        HomeFragmentExtrasProducer(null, this),
        HomeFragmentFactoryProducer(this)
    )

    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /**
     * Raw counts of the rows that pass the conditions.
     */
    private class Counts(
        val display: DisplayData,
        val common: CommonData,
        val games: Int,
        val single: Int,
        val double: Int,
        val triple: Int,
        val homeRun: Int,
        val walk: Int,
        val hitByPitch: Int,
        val sacrificeBunt: Int,
        val sacrificeFly: Int,
        val strikeout: Int,
        val doublePlay: Int
    ) {
        val hit get() = single + double + triple + homeRun
        val totalBases get() = single + 2 * double + 3 * triple + 4 * homeRun
    }

    /**
     * Text of every statistic, in display order: pairs of label and value.
     */
    private var statLines: List<Pair<String, String>> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //setup db
        dbHelper = BSBOpenHelper(requireContext(), dbName, null, dbVersion)
        database = dbHelper.readableDatabase

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        //AdMob
        MobileAds.initialize(requireActivity()) {}
        mAdView = binding.adViewHome
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        //get pref and registered player id
        val pref = activity?.getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE)
        playerId = pref?.getInt("targetPlayer", 99) ?: 99

        //the sample player is shown until the user picks a player in the settings
        binding.helpTextHome.visibility = if (playerId == 99) View.VISIBLE else View.GONE

        conditionChipGroup = binding.conditionChipGroup

        binding.buttonSelectCondition.setOnClickListener {
            val modalBottomSheet = HomeBottomSheetFragment()
            modalBottomSheet.show(parentFragmentManager, modalBottomSheet.tag)
        }

        binding.buttonResetCondition.setOnClickListener {
            homeViewModel.resetAllConditions()
            updateHome()
        }

        binding.buttonShare.setOnClickListener {
            shareStats()
        }

        updateHome()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        dbHelper.close()
        database.close()
        Log.d("onDestroyView", "onDestroyView() at HomeFragment")
    }

    /**
     * Rebuilds the condition text and chips and recounts the statistics.
     */
    private fun updateHome() {
        showConditions()
        showStats(countStats())
    }

    /**
     * Each active condition group with the label it shows and the init function that clears it.
     */
    private fun activeConditions(): List<Pair<String, () -> Unit>> {
        val vm = homeViewModel
        val list = mutableListOf<Pair<String, () -> Unit>>()
        if (vm.condYearFlag || vm.condThisMonthFlag || vm.condLastMonthFlag) {
            val label = if (vm.condYearFlag) vm.condYearStr else vm.condMonthStr
            list.add(label to { vm.initCondTerm() })
        }
        if (vm.condDateFromFlag) list.add(vm.condDateFromStr to { vm.initCondFromTerm() })
        if (vm.condDateToFlag) list.add(vm.condDateToStr to { vm.initCondToTerm() })
        if (vm.condRunnerRISPFlag || vm.condRunnerEmptyFlag || vm.condRunnerSpecifiedFlag) {
            list.add(vm.condRunnerStr to { vm.initCondRunner() })
        }
        if (vm.condPlatoonRight || vm.condPlatoonLeft) list.add(vm.condHandStr to { vm.initCondHand() })
        if (vm.condFirstStrikeFlag || vm.condFullCountFlag || vm.condCountSpecifiedFlag) {
            list.add(vm.condCountStr to { vm.initCondCount() })
        }
        if (vm.condOrderTopFlag || vm.condOrderCleanupFlag || vm.condOrderBottomFlag) {
            list.add(vm.condOrderStr to { vm.initCondOrder() })
        }
        if (vm.condInningInitialFlag || vm.condInningMiddleFlag || vm.condInningLateFlag) {
            list.add(vm.condInningStr to { vm.initCondInning() })
        }
        if (vm.condResultWinFlag || vm.condResultLoseFlag || vm.condResultDrawFlag) {
            list.add(vm.condResultStr to { vm.initCondResult() })
        }
        if (vm.condGameTypeOfficialFlag || vm.condGameTypePracticeFlag) {
            list.add(vm.condGameTypeStr to { vm.initCondGameType() })
        }
        if (vm.condPitchTypeFastFlag || vm.condPitchTypeBreakingFlag) {
            list.add(vm.condPitchTypeStr to { vm.initCondPitchType() })
        }
        return list
    }

    private fun showConditions() {
        conditionChipGroup.removeAllViews()
        val conditions = activeConditions()
        binding.tvCondition.text = if (conditions.isEmpty()) {
            resources.getString(R.string.home_condition_all)
        } else {
            conditions.joinToString("") { it.first }
        }
        for ((label, init) in conditions) {
            addChip(conditionChipGroup, label, init)
        }
    }

    private fun addChip(chipGroup: ChipGroup, chipContent: String, initCondition: () -> Unit) {
        val chip = Chip(requireContext())
        // Labels are wrapped in 「」; the chip shows them without the brackets.
        chip.text = if (chipContent.length >= 2 && chipContent.startsWith("「") && chipContent.endsWith("」")) {
            chipContent.substring(1, chipContent.length - 1)
        } else {
            chipContent
        }
        chip.isCloseIconVisible = true

        val colorSecondaryTypedValue = TypedValue()
        val colorOnSecondaryTypedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.colorSecondary, colorSecondaryTypedValue, true)
        requireContext().theme.resolveAttribute(R.attr.colorOnSecondary, colorOnSecondaryTypedValue, true)
        val colorSecondary = colorSecondaryTypedValue.data
        val colorOnSecondary = colorOnSecondaryTypedValue.data
        chip.chipBackgroundColor = ColorStateList.valueOf(colorSecondary)
        chip.setTextColor(colorOnSecondary)
        chip.closeIconTint = ColorStateList.valueOf(colorOnSecondary)

        chip.setOnCloseIconClickListener {
            //clear the condition of this chip and count again
            initCondition()
            updateHome()
        }

        chipGroup.addView(chip)
    }

    /**
     * Reads the target player's plate appearances under the view model's SQL fragments and counts
     * them.
     */
    private fun countStats(): Counts {
        val vm = homeViewModel
        var plate = 0
        var bat = 0
        var rbi = 0
        var go = 0
        var ao = 0
        var hitInfield = 0
        var runScore = 0
        var stealSuccess = 0
        var stealFail = 0
        var single = 0
        var double = 0
        var triple = 0
        var homeRun = 0
        var walk = 0
        var hitByPitch = 0
        var sacrificeBunt = 0
        var sacrificeFly = 0
        var strikeout = 0
        var doublePlay = 0
        val games = HashSet<Int>()

        try {
            val sql = """
            SELECT
                BattingResult.game_id,
                BattingResult.batting_result,
                BattingResult.is_bat,
                BattingResult.rbi,
                BattingResult.run_score,
                BattingResult.steal_success,
                BattingResult.steal_fail,
                BattingResult.hitting_type,
                BattingResult.hitting_direction
            FROM BattingResult INNER JOIN Game
            ON BattingResult.game_id = Game.id AND BattingResult.player_id = Game.player_id
            WHERE BattingResult.player_id = ?
            """.trimIndent() +
                    vm.condYearSql +
                    vm.condMonthSql +
                    vm.condDateFromSql +
                    vm.condDateToSql +
                    vm.condRunnerSql +
                    vm.condHandSql +
                    vm.condBallSql +
                    vm.condStrikeSql +
                    vm.condOutSql +
                    vm.condOrderSql +
                    vm.condInningSql +
                    vm.condResultSql +
                    vm.condGameTypeSql +
                    vm.condPitchTypeSql
            database.rawQuery(sql, arrayOf(playerId.toString())).use { cursor ->
                while (cursor.moveToNext()) {
                    val result = cursor.getInt(1)
                    games.add(cursor.getInt(0))
                    //a pinch runner is no plate appearance
                    if (result != 14) plate++
                    bat += cursor.getInt(2)
                    rbi += cursor.getInt(3)
                    runScore += cursor.getInt(4)
                    stealSuccess += cursor.getInt(5)
                    stealFail += cursor.getInt(6)
                    val hittingType = if (cursor.isNull(7)) -1 else cursor.getInt(7)
                    val direction = if (cursor.isNull(8)) -1 else cursor.getInt(8)
                    when (result) {
                        0 -> single++
                        1 -> double++
                        2 -> triple++
                        3 -> homeRun++
                        4 -> walk++
                        5 -> hitByPitch++
                        6 -> sacrificeBunt++
                        7 -> sacrificeFly++
                        9, 10 -> strikeout++
                        11 -> doublePlay++
                    }
                    //hits to the infield (P, C, 1B, 2B, 3B, SS)
                    if (result in 0..3 && direction in 0..5) hitInfield++
                    //outs in play: ground (0) or in the air (1 fly, 2 liner)
                    if (result == 8 || result == 11) {
                        when (hittingType) {
                            0 -> go++
                            1, 2 -> ao++
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("countStats", e.toString())
        }

        return Counts(
            DisplayData(plate, bat, rbi, go, ao, hitInfield),
            CommonData(
                single + double + triple + homeRun + walk + hitByPitch,
                runScore,
                stealSuccess,
                stealFail
            ),
            games.size,
            single, double, triple, homeRun,
            walk, hitByPitch,
            sacrificeBunt, sacrificeFly,
            strikeout, doublePlay
        )
    }

    private fun ratio(numerator: Double, denominator: Double): Double? =
        if (denominator == 0.0) null else numerator / denominator

    /**
     * ".750", "1.500", "-.050"; "-" when undefined.
     */
    private fun formatRate(value: Double?): String {
        if (value == null || value.isNaN() || value.isInfinite()) return "-"
        val s = String.format(Locale.US, "%.3f", value)
        return when {
            s.startsWith("0.") -> s.substring(1)
            s.startsWith("-0.") -> "-" + s.substring(2)
            else -> s
        }
    }

    /**
     * "2.50"; "-" when undefined.
     */
    private fun formatRatio(value: Double?): String {
        if (value == null || value.isNaN() || value.isInfinite()) return "-"
        return String.format(Locale.US, "%.2f", value)
    }

    private fun showStats(c: Counts) {
        val d = c.display
        val common = c.common
        val ab = d.batCount.toDouble()
        val h = c.hit.toDouble()
        val hr = c.homeRun.toDouble()
        val bb = c.walk.toDouble()
        val hbp = c.hitByPitch.toDouble()
        val sh = c.sacrificeBunt.toDouble()
        val sf = c.sacrificeFly.toDouble()
        val so = c.strikeout.toDouble()
        val gidp = c.doublePlay.toDouble()
        val tb = c.totalBases.toDouble()
        val sb = common.stealSuccessCount.toDouble()
        val cs = common.stealFailCount.toDouble()

        val avg = ratio(h, ab)
        val obp = ratio(h + bb + hbp, ab + bb + hbp + sf)
        val slg = ratio(tb, ab)
        val ops = if (obp != null && slg != null) obp + slg else null
        val isoP = if (slg != null && avg != null) slg - avg else null
        val isoD = if (obp != null && avg != null) obp - avg else null
        val babip = ratio(h - hr, ab - so - hr + sf)
        val kbb = ratio(so, bb)
        val paK = ratio(d.plateCount.toDouble(), so)
        val goAo = ratio(d.goCount.toDouble(), d.aoCount.toDouble())
        val stealRate = ratio(sb, sb + cs)
        // Runs created (technical version) per 27 outs.
        val rc = ratio(
            (h + bb + hbp - cs - gidp) * (tb + 0.26 * (bb + hbp) + 0.52 * (sh + sf + sb)),
            ab + bb + hbp + sh + sf
        )
        val outs = ab - h + sh + sf + cs + gidp
        val rc27 = if (rc != null) ratio(rc * 27.0, outs) else null
        val woba = ratio(
            0.69 * bb + 0.72 * hbp + 0.89 * c.single + 1.27 * c.double + 1.62 * c.triple + 2.10 * hr,
            ab + bb + hbp + sf
        )
        val ta = ratio(tb + bb + hbp + sb - cs, ab - h + cs + gidp)
        val ps = ratio(2.0 * hr * sb, hr + sb)

        val lines = listOf(
            Triple(binding.tvGame, R.string.home_label_games, c.games.toString()),
            Triple(binding.tvPlate, R.string.home_label_plate_appearances, d.plateCount.toString()),
            Triple(binding.tvBat, R.string.home_label_at_bats, d.batCount.toString()),
            Triple(binding.tvHit, R.string.home_label_hits, c.hit.toString()),
            Triple(binding.tvHitOne, R.string.home_label_singles, c.single.toString()),
            Triple(binding.tvHitTwo, R.string.home_label_doubles, c.double.toString()),
            Triple(binding.tvHitThree, R.string.home_label_triples, c.triple.toString()),
            Triple(binding.tvHomerun, R.string.home_label_home_runs, c.homeRun.toString()),
            Triple(binding.tvTotalBases, R.string.home_label_total_bases, c.totalBases.toString()),
            Triple(binding.tvRbi, R.string.home_label_rbi, d.rbiCount.toString()),
            Triple(binding.tvRunScore, R.string.home_label_runs, common.runScoreCount.toString()),
            Triple(binding.tvSteal, R.string.home_label_steals, common.stealSuccessCount.toString()),
            Triple(binding.tvStealSuccessPer, R.string.home_label_steal_rate, formatRate(stealRate)),
            Triple(binding.tvStrikeout, R.string.home_label_strikeouts, c.strikeout.toString()),
            Triple(binding.tvFourdeadball, R.string.home_label_walks_hbp, (c.walk + c.hitByPitch).toString()),
            Triple(binding.tvSacrifice, R.string.home_label_sacrifices, (c.sacrificeBunt + c.sacrificeFly).toString()),
            Triple(binding.tvDoubleplay, R.string.home_label_double_plays, c.doublePlay.toString()),
            Triple(binding.tvBattingAverage, R.string.home_label_avg, formatRate(avg)),
            Triple(binding.tvOnbasePer, R.string.home_label_obp, formatRate(obp)),
            Triple(binding.tvSluggingPer, R.string.home_label_slg, formatRate(slg)),
            Triple(binding.tvOps, R.string.home_label_ops, formatRate(ops)),
            Triple(binding.tvIsop, R.string.home_label_isop, formatRate(isoP)),
            Triple(binding.tvIsod, R.string.home_label_isod, formatRate(isoD)),
            Triple(binding.tvBabip, R.string.home_label_babip, formatRate(babip)),
            Triple(binding.tvKKB, R.string.home_label_k_bb, formatRatio(kbb)),
            Triple(binding.tvPaK, R.string.home_label_pa_k, formatRatio(paK)),
            Triple(binding.tvGOAO, R.string.home_label_go_ao, formatRatio(goAo)),
            Triple(binding.tvHitInfield, R.string.home_label_infield_hits, d.hitInfieldCount.toString()),
            Triple(binding.tvRc27, R.string.home_label_rc27, formatRatio(rc27)),
            Triple(binding.tvWoba, R.string.home_label_woba, formatRate(woba)),
            Triple(binding.tvTa, R.string.home_label_ta, formatRate(ta)),
            Triple(binding.tvPs, R.string.home_label_ps, formatRatio(ps))
        )
        for ((view, _, value) in lines) view.text = value
        statLines = lines.map { (_, label, value) -> resources.getString(label) to value }
    }

    private fun getPlayerName(): String? {
        try {
            database.rawQuery(
                "SELECT name FROM Player WHERE player_id = ?",
                arrayOf(playerId.toString())
            ).use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
            }
        } catch (e: Exception) {
            Log.e("getPlayerName", e.toString())
        }
        return null
    }

    private fun shareStats() {
        val text = StringBuilder()
        val name = getPlayerName()
        if (!name.isNullOrEmpty()) text.append(name).append('\n')
        text.append(binding.tvCondition.text).append('\n')
        for ((label, value) in statLines) {
            text.append(label).append(": ").append(value).append('\n')
        }
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text.toString())
        }
        startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.home_share_title)))
    }
}
