/*
 * Shows one player's batting results on a baseball field picture, filtered by the conditions held
 * in the shared AnalysisViewModel. onCreateView reads the player id from shared preferences and
 * loads at most condPlateNum rows from SQLite into battingResults, which stay fixed while the view
 * exists. It then adds MyView, condition chips and buttons. Every redraw of MyView runs each
 * result through isSkipFlag, updates the stats text, and either draws percentages per field zone
 * (displayFlag 0) or one line per result (displayFlag 1). Because filtering happens only at draw
 * time, changing or closing a condition just needs invalidate(), with no new query.
 */
package com.brabevan.baseballscorebook.ui.analysis

import android.content.Context
import android.content.res.ColorStateList
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brabevan.baseballscorebook.AnalysisBottomSheetFragment
import com.brabevan.baseballscorebook.BSBOpenHelper
import com.brabevan.baseballscorebook.R
import com.brabevan.baseballscorebook.databinding.FragmentAnalysisBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Owns the database handle, the binding and the drawing view; database and binding are opened in
 * onCreateView and released in onDestroyView, so everything that touches them must run between
 * those two calls.
 */
class AnalysisFragment : Fragment() {
    private val dbName = "BSB_DB"
    private val dbVersion = 3
    private lateinit var dbHelper: BSBOpenHelper
    private lateinit var database: SQLiteDatabase
    private var myView: MyView? = null
    private lateinit var conditionChipGroup: ChipGroup
    private lateinit var mAdView: AdView
    /**
     * Reference size of the field image in which every position in originalPositionCenterMap is
     * given; all drawing scales from this size to the view width.
     */
    private val originalWidth = 1647
    private val originalHeight = 1268
    /**
     * Filled once by getBattingResults in onCreateView and never reloaded, so a chip close or a
     * reset only redraws with different filters over the same rows.
     */
    private lateinit var battingResults: ArrayList<BattingResult>

    private val analysisViewModel: AnalysisViewModel by activityViewModels()
    private var _binding: FragmentAnalysisBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared _binding; onDraw
     * writes the stats text through it.
     */
    private val binding get() = _binding!!

    /**
     * Custom view that draws the field image and the results, sized so its height keeps the
     * reference aspect ratio of the image.
     */
    inner class MyView(context: Context) : View(context) {

        /**
         * Only schedules a redraw; all counting and filtering is redone in onDraw, so this is the
         * one call needed after any condition change.
         */
        fun showCanvas() {
            invalidate()
        }

        private var displayWidth = 0
        private var displayHeight = 0

        //paint
        private var paint = Paint()
        private val lineStrokeWidth = 3.0f
        /**
         * Both effects are swapped into the single shared paint by drawBattingLine; the dashed one
         * gives 10-unit dashes with 10-unit gaps and marks fly balls.
         */
        private val solidLinePathEffect = DashPathEffect(floatArrayOf(0.0f, 0.0f), 0.0f)
        private val dashedLinePathEffect = DashPathEffect(floatArrayOf(10.0f, 10.0f), 0.0f)
        //rect
        private val rect = Rect(0, 0, 0, 0)
        //Bitmap
        private lateinit var bmp: Bitmap
        //position
        private val originalPositionCenterMap = mapOf<Int, java.util.ArrayList<Float>>(
            0 to arrayListOf(823.5f, 822.0f, 60.0f, 30.0f),
            1 to arrayListOf(823.5f, 976.0f, 50.0f, 50.0f),
            2 to arrayListOf(1032.0f, 830.0f, 30.0f, 30.0f),
            3 to arrayListOf(982.0f, 721.0f, 70.0f, 30.0f),
            4 to arrayListOf(615.0f, 830.0f, 30.0f, 30.0f),
            5 to arrayListOf(665.0f, 721.0f, 70.0f, 30.0f),
            6 to arrayListOf(475.0f, 510.0f, 80.0f, 90.0f),
            7 to arrayListOf(833.0f, 430.0f, 80.0f, 90.0f),
            8 to arrayListOf(1172.0f, 510.0f, 80.0f, 90.0f),
            9 to arrayListOf(655.0f, 455.0f, 80.0f, 90.0f),
            10 to arrayListOf(992.0f, 455.0f, 80.0f, 90.0f),
            11 to arrayListOf(341.0f, 621.0f, 30.0f, 30.0f),
            12 to arrayListOf(1306.0f, 621.0f, 30.0f, 30.0f),
            13 to arrayListOf(367.0f, 247.0f, 80.0f, 90.0f),
            14 to arrayListOf(820.0f, 163.0f, 180.0f, 60.0f),
            15 to arrayListOf(1280.0f, 247.0f, 80.0f, 90.0f),
            16 to arrayListOf(567.0f, 190.0f, 70.0f, 80.0f),
            17 to arrayListOf(1080.0f, 190.0f, 70.0f, 80.0f),
            18 to arrayListOf(187.0f, 339.0f, 50.0f, 80.0f),
            19 to arrayListOf(1460.0f, 339.0f, 50.0f, 80.0f)
        )
        /**
         * Same keys as originalPositionCenterMap, each holding center x, center y, horizontal
         * spread and vertical spread in view pixels; rebuilt at the start of every onDraw, so it
         * is empty until the first draw.
         */
        private var displayPositionCenterMap = mutableMapOf<Int, java.util.ArrayList<Float>>()

        /**
         * Decoded once when the view is built, unlike the language-specific image, which onDraw
         * decodes again on every individual-mode draw.
         */
        private val bmpBlank = BitmapFactory.decodeResource(resources, R.drawable.ground_blank)

        /**
         * Scales x values by displayWidth/originalWidth and y values by
         * displayHeight/originalHeight; with width 1080 and height 831, entry 1 maps from (823.5,
         * 976) to about (540.0, 639.6).
         */
        private fun setDisplayPositionCenterMap(displayWidth: Int, displayHeight: Int) {
            for ((k, value) in originalPositionCenterMap) {
                val positionList = arrayListOf(
                    value[0] * displayWidth / originalWidth,
                    value[1] * displayHeight / originalHeight,
                    value[2] * displayWidth / originalWidth,
                    value[3] * displayHeight / originalHeight
                )
                displayPositionCenterMap[k] = positionList
            }
        }

        /**
         * Every line starts at the scaled center of entry 1; the paint color must already be set
         * by drawBattingResult. A hitType other than 0, 1 or 2, such as the -1 stored for a null
         * column, draws nothing.
         */
        private fun drawBattingLine(canvas: Canvas, destX: Float, destY: Float, hitType: Int) {
            if (hitType == 0) {//Fly ball
                paint.pathEffect = dashedLinePathEffect
                val path = Path()
                path.moveTo(
                    displayPositionCenterMap[1]!![0], displayPositionCenterMap[1]!![1]
                )
                path.lineTo(destX, destY)
                canvas.drawPath(path, paint)
                path.close()
            } else if (hitType == 1) {//Grounder
                paint.pathEffect = solidLinePathEffect
                val path = Path()
                path.moveTo(
                    displayPositionCenterMap[1]!![0], displayPositionCenterMap[1]!![1]
                )
                // The control point sits 100 pixels left of and above the destination, so
                // grounders bend instead of running straight.
                path.quadTo(destX - 100f, destY - 100f, destX, destY)
                canvas.drawPath(path, paint)
                path.close()
            } else if (hitType == 2) {//Liner
                paint.pathEffect = solidLinePathEffect
                canvas.drawLine(
                    displayPositionCenterMap[1]!![0], displayPositionCenterMap[1]!![1],
                    destX, destY, paint
                )
            }
        }

        /**
         * Picks a random point inside the entry's box: the range is built in thousandths of the
         * spread, then the integer division by 1000 makes the offset a whole number. For a spread
         * of 30 the range is -30000..30000, and a draw of 12345 gives +12. A new point is picked
         * on each redraw, so lines move every time the view is invalidated. The direction must be
         * a key of the map, or the !! throws.
         */
        private fun getDestPoint(hittingDirection: Int): Pair<Float, Float> {
            val destX =
                displayPositionCenterMap[hittingDirection]!![0] + (-(displayPositionCenterMap[hittingDirection]!![2] * 1000f).toInt()..(displayPositionCenterMap[hittingDirection]!![2] * 1000f).toInt()).random() / 1000

            val destY =
                displayPositionCenterMap[hittingDirection]!![1] + (-(displayPositionCenterMap[hittingDirection]!![3] * 1000f).toInt()..(displayPositionCenterMap[hittingDirection]!![3] * 1000f).toInt()).random() / 1000
            return Pair(destX, destY)
        }

        /**
         * Results 0 to 3 are drawn red, 6 and 7 blue, and all others gray. For result 3,
         * directions below 13 move up by 7 (for example 6 becomes 13), so these results land in
         * the outer zones 7 to 19.
         */
        private fun drawBattingResult(canvas: Canvas, battingResult: BattingResult) {
            var direction = battingResult.direction
            when (battingResult.battingResult) {
                0, 1, 2 -> {
                    paint.color = Color.RED
                }

                3 -> {
                    if (direction < 13) direction += 7
                    paint.color = Color.RED
                }

                6, 7 -> {
                    paint.color = Color.BLUE
                }

                else -> paint.color = Color.GRAY
            }
            val destPoint = getDestPoint(direction)
            drawBattingLine(canvas, destPoint.first, destPoint.second, battingResult.hitBallType)
        }

        /**
         * Order matters: the image size, the scaled positions and the paint setup must be done
         * before any result is drawn or counted.
         */
        override fun onDraw(canvas: Canvas) {
            Log.d("MyView", " onDraw()")

            displayWidth = width
            // Integer math keeps the image's aspect ratio: width 1080 gives 1268 * 1080 / 1647 =
            // 831.
            displayHeight = originalHeight * width / originalWidth

            rect.right = displayWidth
            rect.bottom = displayHeight

            paint.strokeWidth = lineStrokeWidth
            paint.style = Paint.Style.STROKE
            paint.textSize = 45f

            // Aggregation mode draws the blank image with percentages on it, while individual mode
            // draws the labeled image chosen by an exact match with the Japan locale.
            if (analysisViewModel.displayFlag == 0) {
                canvas.drawBitmap(bmpBlank, null, rect, paint)
            } else {
                bmp = if (Locale.getDefault() == Locale.JAPAN) {
                    BitmapFactory.decodeResource(resources, R.drawable.ground_jp)
                } else {
                    BitmapFactory.decodeResource(resources, R.drawable.ground_en)
                }
                canvas.drawBitmap(bmp, null, rect, paint)
            }

            // All three counters start from zero on each draw, since filters may have changed
            // since the last one.
            var plateNum = 0
            //hit number
            var hit = 0
            //at bat number
            var atBat = 0

            // One counter per field zone 0 to 19; the text loop below draws every key, so zones
            // with no results still show 0%.
            var fieldResultCount =
                mutableMapOf<Int, Int>(
                    0 to 0,
                    1 to 0,
                    2 to 0,
                    3 to 0,
                    4 to 0,
                    5 to 0,
                    6 to 0,
                    7 to 0,
                    8 to 0,
                    9 to 0,
                    10 to 0,
                    11 to 0,
                    12 to 0,
                    13 to 0,
                    14 to 0,
                    15 to 0,
                    16 to 0,
                    17 to 0,
                    18 to 0,
                    19 to 0
                )
            var fieldResultCountSum = 0

            //set positionCenterMap for display
            setDisplayPositionCenterMap(displayWidth, displayHeight)

            for (battingResult in battingResults) {
                // Filtered-out rows count toward nothing, neither the stats nor the field.
                if (isSkipFlag(this@AnalysisFragment, battingResult)) continue
                //result 14 is not counted as a plate appearance
                if (battingResult.battingResult != 14) plateNum++

                when (battingResult.battingResult) {
                    // Results 0 to 3 count as hits and at bats, and 8 to 12 as at bats only. Every
                    // other result except 14 adds only to plate appearances.
                    0, 1, 2, 3 -> {
                        //at bat
                        atBat++
                        hit++
                    }

                    8, 9, 10, 11, 12 -> {
                        //at bat
                        atBat++
                    }
                }

                // Counting happens before this check, so results without a stored direction still
                // appear in the stats but are not placed on the field.
                if (battingResult.direction == -1) continue//do not count result without direction
                if (analysisViewModel.displayFlag == 0) {//Aggregation
                    //draw rate
                    var direction = battingResult.direction
                    // Same shift by 7 as in drawBattingResult, so both display modes put result 3
                    // in the same zone.
                    if (battingResult.battingResult == 3 && direction < 13) {
                        //shift direction by 7 for result 3
                        direction = battingResult.direction + 7
                    }
                    // Throws if a direction outside 0 to 19 reaches this line, because only those
                    // keys exist.
                    fieldResultCount[direction] = fieldResultCount[direction]!!.plus(1)
                    fieldResultCountSum++
                } else if (analysisViewModel.displayFlag == 1) {//Individual display
                    drawBattingResult(canvas, battingResult)
                }
            }

            // An at-bat count of zero gives 0.0 rather than dividing by zero; for example, 3 hits
            // in 10 at bats gives 0.3.
            val battingAverage =
                if (atBat == 0) 0.0 else hit.toDouble() / atBat.toDouble()

            //show stats
            binding.analysisStats.text =
                getString(
                    R.string.analysis_stats,
                    resources.getString(R.string.plate_appearances),
                    plateNum,
                    resources.getString(R.string.at_bats),
                    atBat,
                    resources.getString(R.string.hit),
                    hit,
                    resources.getString(R.string.batting_average),
                    battingAverage
                )

            // Percentages are drawn only in aggregation mode, in solid black, over the zone
            // centers computed above.
            if (analysisViewModel.displayFlag == 0) {
                paint.pathEffect = solidLinePathEffect
                paint.color = Color.BLACK

                //show
                for ((fieldNum, num) in fieldResultCount) {
                    // Each zone's share is rounded to a whole percent: 3 of 8 placed results gives
                    // 37.5, shown as 38%. Rounding means the shown values need not add up to 100.
                    val s =
                        if (num == 0 || fieldResultCountSum == 0) {
                            "0%"
                        } else {
                            "${
                                ((num.toDouble() / fieldResultCountSum.toDouble()) * 100).roundToInt()
                            }%"
                        }
                    // Centers the text on the zone: x moves left by half the text width, and y
                    // moves down by half of ascent plus descent, since ascent is negative.
                    val fontMetrix = paint.fontMetrics
                    val textWidth = paint.measureText(s)
                    val positionX = displayPositionCenterMap[fieldNum]!![0]
                    val positionY = displayPositionCenterMap[fieldNum]!![1]
                    //draw number
                    canvas.drawText(
                        s,
                        (positionX - textWidth / 2.0f),
                        (positionY - ((fontMetrix.ascent + fontMetrix.descent) / 2)),
                        paint
                    )
                }
            }
        }
    }

    /**
     * The chip label drops the first and last character of chipContent, which strips the 「 」
     * brackets added around the condition strings. The full string is kept for matching when the
     * chip is closed.
     */
    private fun addChip(chipGroup: ChipGroup, chipContent: String, closeableFlag: Boolean) {
        val chip = Chip(requireContext())
        chip.text = chipContent.substring(1, chipContent.length - 1)
        chip.isCloseIconVisible = closeableFlag

        //TODO adjust color
        val colorSecondaryTypedValue = TypedValue()
        val colorOnSecondaryTypedValue = TypedValue()
        // Uses resolved theme color values for the chip background, text and close icon, so the
        // chips follow the current theme.
        requireContext().theme.resolveAttribute(R.attr.colorSecondary, colorSecondaryTypedValue, true)
        val colorSecondary = colorSecondaryTypedValue.data
        requireContext().theme.resolveAttribute(
            R.attr.colorOnSecondary,
            colorOnSecondaryTypedValue,
            true
        )
        val colorOnSecondary = colorOnSecondaryTypedValue.data
        chip.chipBackgroundColor = ColorStateList.valueOf(colorSecondary)
        chip.setTextColor(colorOnSecondary)
        chip.closeIconTint = ColorStateList.valueOf(colorOnSecondary)

        // Removes the chip and clears only the condition whose view-model string equals this
        // chip's content, then redraws. A string matching no branch just removes the chip.
        chip.setOnCloseIconClickListener {
            chipGroup.removeView(it)
            //initialize
            when (chipContent) {
                analysisViewModel.condRunnerStr -> {//runner
                    analysisViewModel.initCondRunner()
                }

                analysisViewModel.condHandStr -> {//plato hand
                    analysisViewModel.initCondHand()
                }

                analysisViewModel.condPlateResultStr -> {//plate result(swing miss or bat in play)
                    analysisViewModel.initCondPlateResult()
                }

                analysisViewModel.condPitchTypeStr -> {//1st. fast or breaking ball
                    analysisViewModel.initCondPitchType()
                }

                analysisViewModel.condGameTypeStr -> {//practice or official game
                    analysisViewModel.initCondGameType()
                }
            }
            myView!!.showCanvas()
        }

        chipGroup.addView(chip)
    }

    /**
     * Sets up the database, ads, data, drawing view, chips and button handlers in order.
     * battingResults must be loaded before myView is attached, because onDraw reads it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //setup db
        dbHelper = BSBOpenHelper(requireContext(), dbName, null, dbVersion)
        // This handle is used by getBattingResults and is closed together with the helper in
        // onDestroyView.
        database = dbHelper.readableDatabase

        _binding = FragmentAnalysisBinding.inflate(inflater, container, false)
        val root: View = binding.root

        //AdMob
        MobileAds.initialize(requireActivity()) {}
        mAdView = binding.adViewAnalysis
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        //get pref and registered player id
        val pref = activity?.getSharedPreferences("bsbSharedPref", Context.MODE_PRIVATE)
        // Falls back to player id 99 when there is no activity or the key is missing.
        val playerId = pref?.getInt("targetPlayer", 99) ?: 99
        //get batting result array list
        battingResults = getBattingResults(playerId, analysisViewModel.condPlateNum)

        //display plate condition
        analysisViewModel.condPlateNumStr = "「" + resources.getString(R.string.plate_appearances) + " " + analysisViewModel.condPlateNum + "」"

        // Uses the screen width, not the view width, to pick the view's height in advance; onDraw
        // later scales by the actual width.
        val size = Point()
        val windowManager =
            this.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getSize(size)

        // Same aspect-ratio formula as onDraw, so the view is tall enough for the whole image at
        // full screen width.
        val resizedCanvasHeight = originalHeight * size.x / originalWidth
        myView = MyView(requireContext())
        val canvasParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, resizedCanvasHeight
        )
        myView!!.layoutParams = canvasParam
        binding.linearlayoutAnalysisCanvas.addView(myView)

        // The plate-count chip is always shown and cannot be closed. Each other chip appears only
        // when at least one flag in its condition group is set.
        conditionChipGroup = binding.conditionChipGroup
        //plate condition is not closeable
        addChip(conditionChipGroup, analysisViewModel.condPlateNumStr, false)
        //runner condition is closeable when searched by runner condition
        if (analysisViewModel.condRunnerRISPFlag || analysisViewModel.condRunnerEmptyFlag || analysisViewModel.condRunnerSpecifiedFlag) {
            addChip(conditionChipGroup, analysisViewModel.condRunnerStr, true)
        }
        //plato hand condition is closeable when searched by hand condition
        if (analysisViewModel.condPlatoonRight || analysisViewModel.condPlatoonLeft) {
            addChip(conditionChipGroup, analysisViewModel.condHandStr, true)
        }
        //game type condition is closeable when searched by game type condition
        if (analysisViewModel.condGameTypePracticeFlag || analysisViewModel.condGameTypeOfficialFlag) {
            addChip(conditionChipGroup, analysisViewModel.condGameTypeStr, true)
        }
        //1st. pitch condition is closeable when searched by 1st. pitch condition
        if (analysisViewModel.condPitchTypeFastFlag || analysisViewModel.condPitchTypeBreakingFlag) {
            addChip(conditionChipGroup, analysisViewModel.condPitchTypeStr, true)
        }
        //plate result condition is closeable when searched by plate result condition
        if (analysisViewModel.condPlateResultHitFlag || analysisViewModel.condPlateResultMishitFlag) {
            addChip(conditionChipGroup, analysisViewModel.condPlateResultStr, true)
        }

        // The bottom sheet is where conditions are chosen; this fragment only shows and clears
        // them.
        binding.buttonSelectCondition.setOnClickListener {
            val modalBottomSheet = AnalysisBottomSheetFragment()
            modalBottomSheet.show(requireFragmentManager(), modalBottomSheet.tag)
        }

        // Clears all view-model conditions and all chips, then rebuilds the fixed plate-count chip
        // from the current condPlateNum before redrawing.
        binding.buttonResetCondition.setOnClickListener {
            analysisViewModel.resetAllConditions()
            conditionChipGroup.removeAllViews()

            //plate condition
            analysisViewModel.condPlateNumStr = "「" + resources.getString(R.string.plate_appearances) + " " + analysisViewModel.condPlateNum + "」"
            addChip(conditionChipGroup, analysisViewModel.condPlateNumStr, false)

            myView!!.showCanvas()
        }

        // Toggles between aggregation (0) and individual lines (1); any other stored value would
        // become 0 on the first tap.
        binding.buttonSwitchDisplay.setOnClickListener {
            //switch display (0:fieldResult 1:Indivisual)
            analysisViewModel.displayFlag = if (analysisViewModel.displayFlag == 0) 1 else 0
            //redraw
            myView!!.showCanvas()
        }

        return root
    }

    /**
     * The LIMIT applies to raw rows before any filter, so with filters on, fewer than
     * plateNumLimit results may be drawn.
     */
    private fun getBattingResults(
        playerId: Int,
        plateNumLimit: Int
    ): ArrayList<BattingResult> {
        val battingResultList = arrayListOf<BattingResult>()

        try {
            // Columns are read by position below, so the order of this select list must match the
            // cursor indexes 0 to 11. Rows are joined to their game and sorted by game_id, highest
            // first.
            val sql = """
            select
                base1 as 'base1',
                base2 as 'base2',
                base3 as 'base3',
                pitcher_hand as 'pitcher_hand',
                batting_result as 'batting_result',
                hitting_direction as 'hitting_direction',
                hitting_type as 'hitting_type',
                pitch_type as 'pitch_typ',
                year as 'year',
                month as 'month',
                is_win as 'is_win',
                is_official as 'is_official'
            from BattingResult inner JOIN Game 
            where game_id = Game.id
            AND BattingResult.player_id=?
            AND Game.player_id=?
            ORDER BY game_id DESC
LIMIT ?;
        """.trimIndent()
            // The player id is bound twice, once for the batting row and once for the game, so
            // both must belong to the same player.
            val params = arrayOf(
                playerId.toString(),
                playerId.toString(),
                plateNumLimit.toString()
            )
            // use closes the cursor even if reading a row throws.
            database.rawQuery(sql, params).use { cursor ->
                while (cursor.moveToNext()) {
                    val base1 = cursor.getInt(0)
                    val base2 = cursor.getInt(1)
                    val base3 = cursor.getInt(2)
                    val pitcherHand = cursor.getInt(3)
                    val battingResult = cursor.getInt(4)
                    // An empty string or a null in hitting_direction becomes -1, which onDraw
                    // treats as "no direction" and skips on the field.
                    val direction =
                        if (cursor.getString(5) == "") -1
                        else {
                            if (cursor.isNull(5)) -1
                            else cursor.getInt(5)
                        }
                    // A null ball type becomes -1, which drawBattingLine does not draw.
                    val hitBallType = if (cursor.isNull(6)) -1 else cursor.getInt(6)
                    val pitchType = cursor.getInt(7)
                    val year = cursor.getInt(8)
                    val month = cursor.getInt(9)
                    val win = cursor.getInt(10)
                    // Only the value 1 counts as an official game; any other value counts as
                    // practice for the game-type filter.
                    val isOfficial = cursor.getInt(11) == 1
                    battingResultList.add(
                        BattingResult(
                            base1, base2, base3, battingResult, direction, hitBallType, pitcherHand, pitchType, year, month, win, isOfficial
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure is logged, and the rows read so far are returned, so the screen can show
            // partial or empty results.
            Log.e("getBattingResults", e.toString())
        }
        return battingResultList
    }

    /**
     * Releases the binding and the database opened in onCreateView; any click handler that reaches
     * binding afterwards would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        dbHelper.close()
        database.close()
        Log.d("onDestroyView", "onDestroyView() at AnalysisFragment")
    }

    /**
     * Returns true when a result must be hidden. All condition groups must pass for a result to be
     * kept. Within each group an if/else chain lets only the first set flag apply, so setting both
     * flags of a pair acts like setting the first one.
     */
    private fun isSkipFlag(
        analysisFragment: AnalysisFragment,
        battingResult: BattingResult
    ): Boolean {
        val vm = analysisFragment.analysisViewModel
        //search by game type
        if (vm.condGameTypeOfficialFlag) {
            if (!battingResult.isOfficial) {
                return true
            }
        } else if (vm.condGameTypePracticeFlag) {
            if (battingResult.isOfficial) {
                return true
            }
        }
        //search by pitcher hand
        if (vm.condPlatoonRight) {
            if (battingResult.pitcherHand != 0) {
                return true
            }
        } else if (vm.condPlatoonLeft) {
            if (battingResult.pitcherHand != 1) {
                return true
            }
        }
        //runner condition
        if (vm.condRunnerRISPFlag) {//risp
            if (battingResult.base2 + battingResult.base3 == 0) {
                return true
            }
        } else if (vm.condRunnerEmptyFlag) {//no runner
            if (battingResult.base1 + battingResult.base2 + battingResult.base3 != 0) {
                return true
            }
        } else if (vm.condRunnerSpecifiedFlag) {//Specified runner selected
            // Each runner type needs an exact base pattern, so for type 0 a runner on first plus
            // one on second is rejected. A type outside 0 to 6 filters nothing.
            when (vm.condRunnerType) {
                0 -> {//only 1st.
                    if (!(battingResult.base1 == 1 && battingResult.base2 == 0 && battingResult.base3 == 0)) return true
                }
                1 -> {//1st.&2nd.
                    if (!(battingResult.base1 == 1 && battingResult.base2 == 1 && battingResult.base3 == 0)) return true
                }
                2 -> {//1st.&3rd.
                    if (!(battingResult.base1 == 1 && battingResult.base2 == 0 && battingResult.base3 == 1)) return true
                }
                3 -> {//only 2nd.
                    if (!(battingResult.base1 == 0 && battingResult.base2 == 1 && battingResult.base3 == 0)) return true
                }
                4 -> {//2nd.&3rd.
                    if (!(battingResult.base1 == 0 && battingResult.base2 == 1 && battingResult.base3 == 1)) return true
                }
                5 -> {//only 3rd.
                    if (!(battingResult.base1 == 0 && battingResult.base2 == 0 && battingResult.base3 == 1)) return true
                }
                6 -> {//1st.&2nd.&3rd.
                    if (!(battingResult.base1 == 1 && battingResult.base2 == 1 && battingResult.base3 == 1)) return true
                }
            }
        }
        // Fast keeps pitchType 0 and breaking keeps pitchType 1.
        if (vm.condPitchTypeFastFlag) {//only fast
            if (battingResult.pitchType != 0) {
                return true
            }
        } else if (vm.condPitchTypeBreakingFlag) {//only breaking
            if (battingResult.pitchType != 1) {
                return true
            }
        }
        val plateResultType = battingResult.battingResult
        // Hit keeps results 0 to 3, the same values onDraw counts as hits.
        if (vm.condPlateResultHitFlag) {//only bat in play(not miss)
            if (!(plateResultType == 0 || plateResultType == 1 || plateResultType == 2 || plateResultType == 3)) {
                return true
            }
        } else if (vm.condPlateResultMishitFlag) {//only swing miss
            // Mishit keeps results 8 to 13, a wider range than the 8 to 12 that onDraw counts as
            // at bats.
            if (plateResultType !in 8..13) {
                return true
            }
        }

        // Reached only when every active condition passed, or when no condition flags are set.
        return false
    }

}
