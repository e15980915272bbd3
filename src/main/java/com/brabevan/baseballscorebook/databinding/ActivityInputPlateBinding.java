/*
 * Holds typed references to the views of the activity_input_plate layout and builds them from an
 * inflated view tree. The inflate overloads turn the layout resource into views and hand the root
 * to bind. bind looks up each expected child by resource id, in a fixed order, and calls the
 * private constructor only once every lookup has returned a view. If any lookup returns null, bind
 * stops at that view and throws a NullPointerException naming its id, so an instance is never
 * built with a gap. Every reference is final and set once in the constructor, and callers read the
 * public fields and use getRoot() as the top of the tree.
 */
package com.brabevan.baseballscorebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevan.baseballscorebook.R;
import com.google.android.gms.ads.AdView;

// View Binding（`binding.xxx`）自動生成クラス: activity_input_plate.xml
public final class ActivityInputPlateBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and handed out only through getRoot(). It is the same
     * object bind received, cast to ConstraintLayout, so every view reached through the fields
     * below was found somewhere beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Ad view located under the adViewPlate id. Like every public field here it is final. bind
     * throws before construction when a lookup fails, so this field is never null in a built
     * instance.
     */
    @NonNull
    public final AdView adViewPlate;

    /**
     * The back and register buttons are only referenced here. No click handling is attached in
     * this class, so listeners must be set by whoever holds the binding.
     */
    @NonNull
    public final Button buttonBack;

    @NonNull
    public final Button buttonRegister;

    /**
     * Both check boxes are held by reference only. Their checked state is read or changed through
     * the view itself, and this object keeps no copy of it.
     */
    @NonNull
    public final CheckBox cbOnBase;

    @NonNull
    public final CheckBox cbPinchHitter;

    /**
     * The count text views are separate fields rather than a collection, so code that walks them
     * must name each one. The set stops at three for balls and two each for strikes and outs.
     */
    @NonNull
    public final TextView countOneBall;

    @NonNull
    public final TextView countOneOut;

    @NonNull
    public final TextView countOneStrike;

    @NonNull
    public final TextView countThreeBall;

    @NonNull
    public final TextView countTwoBall;

    @NonNull
    public final TextView countTwoOut;

    @NonNull
    public final TextView countTwoStrike;

    /**
     * Two image views, one under image_count and one under image_runner. What they display is
     * decided outside this class.
     */
    @NonNull
    public final ImageView imageCount;

    @NonNull
    public final ImageView imageRunner;

    /**
     * Layout containers are exposed alongside their children, so a whole block can be shown,
     * hidden or adjusted through one reference.
     */
    @NonNull
    public final LinearLayout linearlayoutPlate;

    @NonNull
    public final LinearLayout linearlayoutPlateButton;

    @NonNull
    public final TextView numBat;

    /**
     * Numbered radio buttons keep the names of their layout ids. The numbers are not continuous:
     * there is a 23 and a 25 but no 24, and the runs jump from 27 to 31, from 35 to 41 and from 52
     * to 60. Only the listed numbers can be reached through this object.
     */
    @NonNull
    public final RadioButton radioButton15;

    @NonNull
    public final RadioButton radioButton16;

    @NonNull
    public final RadioButton radioButton17;

    @NonNull
    public final RadioButton radioButton18;

    @NonNull
    public final RadioButton radioButton19;

    @NonNull
    public final RadioButton radioButton20;

    @NonNull
    public final RadioButton radioButton21;

    @NonNull
    public final RadioButton radioButton22;

    @NonNull
    public final RadioButton radioButton23;

    @NonNull
    public final RadioButton radioButton25;

    @NonNull
    public final RadioButton radioButton26;

    @NonNull
    public final RadioButton radioButton27;

    @NonNull
    public final RadioButton radioButton31;

    @NonNull
    public final RadioButton radioButton32;

    @NonNull
    public final RadioButton radioButton33;

    @NonNull
    public final RadioButton radioButton34;

    @NonNull
    public final RadioButton radioButton35;

    @NonNull
    public final RadioButton radioButton41;

    @NonNull
    public final RadioButton radioButton42;

    @NonNull
    public final RadioButton radioButton43;

    @NonNull
    public final RadioButton radioButton44;

    @NonNull
    public final RadioButton radioButton45;

    @NonNull
    public final RadioButton radioButton46;

    @NonNull
    public final RadioButton radioButton47;

    @NonNull
    public final RadioButton radioButton48;

    @NonNull
    public final RadioButton radioButton49;

    @NonNull
    public final RadioButton radioButton50;

    @NonNull
    public final RadioButton radioButton51;

    @NonNull
    public final RadioButton radioButton52;

    @NonNull
    public final RadioButton radioButton60;

    @NonNull
    public final RadioButton radioButton61;

    @NonNull
    public final RadioButton radioButton62;

    @NonNull
    public final RadioButton radioButton63;

    /**
     * Named radio buttons begin here. Like the numbered ones, each is a separate field. Nothing in
     * this class records which radio group a button sits in; that comes only from the layout.
     */
    @NonNull
    public final RadioButton rbBraking;

    @NonNull
    public final RadioButton rbDeadBall;

    @NonNull
    public final RadioButton rbDoublePlay;

    @NonNull
    public final RadioButton rbError;

    @NonNull
    public final RadioButton rbFourBall;

    @NonNull
    public final RadioButton rbH1;

    @NonNull
    public final RadioButton rbH2;

    @NonNull
    public final RadioButton rbH3;

    @NonNull
    public final RadioButton rbHomeRun;

    @NonNull
    public final RadioButton rbInterference;

    @NonNull
    public final RadioButton rbLeftHanded;

    @NonNull
    public final RadioButton rbOut;

    @NonNull
    public final RadioButton rbPinchRunner;

    @NonNull
    public final RadioButton rbRightHanded;

    @NonNull
    public final RadioButton rbSacrifice;

    @NonNull
    public final RadioButton rbSacrificeFlies;

    @NonNull
    public final RadioButton rbStraight;

    @NonNull
    public final RadioButton rbStrikeout;

    @NonNull
    public final RadioButton rbStrikeoutLooking;

    /**
     * Radio groups are held as flat fields next to their buttons, not above them. A group's
     * checked-button id can be compared with a button field's getId() to tell which one is
     * selected, because both come from the same inflated tree.
     */
    @NonNull
    public final RadioGroup rgBattingDirection;

    @NonNull
    public final RadioGroup rgBattingResult;

    @NonNull
    public final RadioGroup rgHitBallType;

    @NonNull
    public final RadioGroup rgInning;

    @NonNull
    public final RadioGroup rgPitchType;

    @NonNull
    public final RadioGroup rgPitcherHand;

    @NonNull
    public final RadioGroup rgRbi;

    /**
     * Three text views located under runner_first, runner_second and runner_third.
     */
    @NonNull
    public final TextView runnerFirst;

    @NonNull
    public final TextView runnerSecond;

    @NonNull
    public final TextView runnerThird;

    /**
     * Scroll view under scrollview_plate. Other fields may sit inside it, but the binding stores
     * all views flat, so their nesting cannot be seen here.
     */
    @NonNull
    public final ScrollView scrollviewPlate;

    /**
     * Private so that only bind can create an instance, which guarantees every lookup has already
     * been checked. The parameter list must keep the same order as the argument list in bind. Many
     * neighbours share a type, so swapping two RadioButton or TextView arguments would still
     * compile and silently wire a field to the wrong view.
     */
    private ActivityInputPlateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdView adViewPlate, @NonNull Button buttonBack,
            @NonNull Button buttonRegister, @NonNull CheckBox cbOnBase,
            @NonNull CheckBox cbPinchHitter, @NonNull TextView countOneBall,
            @NonNull TextView countOneOut, @NonNull TextView countOneStrike,
            @NonNull TextView countThreeBall, @NonNull TextView countTwoBall,
            @NonNull TextView countTwoOut, @NonNull TextView countTwoStrike,
            @NonNull ImageView imageCount, @NonNull ImageView imageRunner,
            @NonNull LinearLayout linearlayoutPlate,
            @NonNull LinearLayout linearlayoutPlateButton, @NonNull TextView numBat,
            @NonNull RadioButton radioButton15, @NonNull RadioButton radioButton16,
            @NonNull RadioButton radioButton17, @NonNull RadioButton radioButton18,
            @NonNull RadioButton radioButton19, @NonNull RadioButton radioButton20,
            @NonNull RadioButton radioButton21, @NonNull RadioButton radioButton22,
            @NonNull RadioButton radioButton23, @NonNull RadioButton radioButton25,
            @NonNull RadioButton radioButton26, @NonNull RadioButton radioButton27,
            @NonNull RadioButton radioButton31, @NonNull RadioButton radioButton32,
            @NonNull RadioButton radioButton33, @NonNull RadioButton radioButton34,
            @NonNull RadioButton radioButton35, @NonNull RadioButton radioButton41,
            @NonNull RadioButton radioButton42, @NonNull RadioButton radioButton43,
            @NonNull RadioButton radioButton44, @NonNull RadioButton radioButton45,
            @NonNull RadioButton radioButton46, @NonNull RadioButton radioButton47,
            @NonNull RadioButton radioButton48, @NonNull RadioButton radioButton49,
            @NonNull RadioButton radioButton50, @NonNull RadioButton radioButton51,
            @NonNull RadioButton radioButton52, @NonNull RadioButton radioButton60,
            @NonNull RadioButton radioButton61, @NonNull RadioButton radioButton62,
            @NonNull RadioButton radioButton63, @NonNull RadioButton rbBraking,
            @NonNull RadioButton rbDeadBall, @NonNull RadioButton rbDoublePlay,
            @NonNull RadioButton rbError, @NonNull RadioButton rbFourBall,
            @NonNull RadioButton rbH1, @NonNull RadioButton rbH2,
            @NonNull RadioButton rbH3, @NonNull RadioButton rbHomeRun,
            @NonNull RadioButton rbInterference, @NonNull RadioButton rbLeftHanded,
            @NonNull RadioButton rbOut, @NonNull RadioButton rbPinchRunner,
            @NonNull RadioButton rbRightHanded, @NonNull RadioButton rbSacrifice,
            @NonNull RadioButton rbSacrificeFlies, @NonNull RadioButton rbStraight,
            @NonNull RadioButton rbStrikeout, @NonNull RadioButton rbStrikeoutLooking,
            @NonNull RadioGroup rgBattingDirection, @NonNull RadioGroup rgBattingResult,
            @NonNull RadioGroup rgHitBallType, @NonNull RadioGroup rgInning,
            @NonNull RadioGroup rgPitchType, @NonNull RadioGroup rgPitcherHand,
            @NonNull RadioGroup rgRbi, @NonNull TextView runnerFirst,
            @NonNull TextView runnerSecond, @NonNull TextView runnerThird,
            @NonNull ScrollView scrollviewPlate) {
        // Each parameter is stored as-is in the field of the same name. Nothing is checked again
        // here, because bind has already rejected every null lookup before calling this
        // constructor.
        this.rootView = rootView;
        this.adViewPlate = adViewPlate;
        this.buttonBack = buttonBack;
        this.buttonRegister = buttonRegister;
        this.cbOnBase = cbOnBase;
        this.cbPinchHitter = cbPinchHitter;
        this.countOneBall = countOneBall;
        this.countOneOut = countOneOut;
        this.countOneStrike = countOneStrike;
        this.countThreeBall = countThreeBall;
        this.countTwoBall = countTwoBall;
        this.countTwoOut = countTwoOut;
        this.countTwoStrike = countTwoStrike;
        this.imageCount = imageCount;
        this.imageRunner = imageRunner;
        this.linearlayoutPlate = linearlayoutPlate;
        this.linearlayoutPlateButton = linearlayoutPlateButton;
        this.numBat = numBat;
        this.radioButton15 = radioButton15;
        this.radioButton16 = radioButton16;
        this.radioButton17 = radioButton17;
        this.radioButton18 = radioButton18;
        this.radioButton19 = radioButton19;
        this.radioButton20 = radioButton20;
        this.radioButton21 = radioButton21;
        this.radioButton22 = radioButton22;
        this.radioButton23 = radioButton23;
        this.radioButton25 = radioButton25;
        this.radioButton26 = radioButton26;
        this.radioButton27 = radioButton27;
        this.radioButton31 = radioButton31;
        this.radioButton32 = radioButton32;
        this.radioButton33 = radioButton33;
        this.radioButton34 = radioButton34;
        this.radioButton35 = radioButton35;
        this.radioButton41 = radioButton41;
        this.radioButton42 = radioButton42;
        this.radioButton43 = radioButton43;
        this.radioButton44 = radioButton44;
        this.radioButton45 = radioButton45;
        this.radioButton46 = radioButton46;
        this.radioButton47 = radioButton47;
        this.radioButton48 = radioButton48;
        this.radioButton49 = radioButton49;
        this.radioButton50 = radioButton50;
        this.radioButton51 = radioButton51;
        this.radioButton52 = radioButton52;
        this.radioButton60 = radioButton60;
        this.radioButton61 = radioButton61;
        this.radioButton62 = radioButton62;
        this.radioButton63 = radioButton63;
        this.rbBraking = rbBraking;
        this.rbDeadBall = rbDeadBall;
        this.rbDoublePlay = rbDoublePlay;
        this.rbError = rbError;
        this.rbFourBall = rbFourBall;
        this.rbH1 = rbH1;
        this.rbH2 = rbH2;
        this.rbH3 = rbH3;
        this.rbHomeRun = rbHomeRun;
        this.rbInterference = rbInterference;
        this.rbLeftHanded = rbLeftHanded;
        this.rbOut = rbOut;
        this.rbPinchRunner = rbPinchRunner;
        this.rbRightHanded = rbRightHanded;
        this.rbSacrifice = rbSacrifice;
        this.rbSacrificeFlies = rbSacrificeFlies;
        this.rbStraight = rbStraight;
        this.rbStrikeout = rbStrikeout;
        this.rbStrikeoutLooking = rbStrikeoutLooking;
        this.rgBattingDirection = rgBattingDirection;
        this.rgBattingResult = rgBattingResult;
        this.rgHitBallType = rgHitBallType;
        this.rgInning = rgInning;
        this.rgPitchType = rgPitchType;
        this.rgPitcherHand = rgPitcherHand;
        this.rgRbi = rgRbi;
        this.runnerFirst = runnerFirst;
        this.runnerSecond = runnerSecond;
        this.runnerThird = runnerThird;
        this.scrollviewPlate = scrollviewPlate;
    }

    /**
     * Returns the stored root. The narrower ConstraintLayout return type is a covariant override
     * of the ViewBinding contract, so callers get the concrete layout type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attachment. With a null parent the inflater has
     * no container to derive layout parameters from, so the root comes back detached and without
     * container-specific layout parameters.
     */
    @NonNull
    public static ActivityInputPlateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_input_plate and binds its views in one call. The caller must pass a
     * non-null parent whenever attachToParent is true, because that branch calls parent.addView
     * directly.
     */
    @NonNull
    public static ActivityInputPlateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attaching is wanted. With true,
        // LayoutInflater would return the parent instead of the new root, and bind needs the
        // layout's own root. Passing the parent still lets the inflater build layout parameters
        // that suit that container.
        View root = inflater.inflate(R.layout.activity_input_plate, parent, false);
        // Adding the root by hand afterwards puts it under the parent just as attaching during
        // inflation would, while keeping the reference to the layout root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // If any child is absent, bind throws here. When attachToParent was true, the root has
        // already been added to the parent by then, so that tree stays attached even though no
        // binding is returned.
        return bind(root);
    }

    /**
     * Builds a binding from a view tree that was already inflated from this layout. Each expected
     * child is looked up by its resource id, and the first one not found ends the search with an
     * exception. A successful return therefore means every field of the new object refers to a
     * real view.
     */
    @NonNull
    public static ActivityInputPlateBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed. Each step sets it just before searching.
        int id;
        // Labeled block used as a forward jump: break missingId skips the remaining lookups and
        // the return, landing on the error code after the block. Lookups run in alphabetical order
        // of the id names, and only the first absent view is reported. For example, if both
        // cb_on_base and rg_rbi were absent, the message would name cb_on_base, because it is
        // searched earlier.
        missingId: {
            id = R.id.adViewPlate;
            // findChildViewById searches below rootView for a view with this id and returns null
            // when none exists. The result is assigned straight to AdView, so a view of another
            // class under that id fails with a ClassCastException rather than producing null.
            AdView adViewPlate = ViewBindings.findChildViewById(rootView, id);
            if (adViewPlate == null) {
                // Leaving here skips every later lookup. id still equals R.id.adViewPlate, which
                // the error message will name.
                break missingId;
            }

            id = R.id.button_back;
            Button buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.button_register;
            Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
            if (buttonRegister == null) {
                break missingId;
            }

            id = R.id.cb_on_base;
            CheckBox cbOnBase = ViewBindings.findChildViewById(rootView, id);
            if (cbOnBase == null) {
                break missingId;
            }

            id = R.id.cb_pinch_hitter;
            CheckBox cbPinchHitter = ViewBindings.findChildViewById(rootView, id);
            if (cbPinchHitter == null) {
                break missingId;
            }

            id = R.id.count_one_ball;
            TextView countOneBall = ViewBindings.findChildViewById(rootView, id);
            if (countOneBall == null) {
                break missingId;
            }

            id = R.id.count_one_out;
            TextView countOneOut = ViewBindings.findChildViewById(rootView, id);
            if (countOneOut == null) {
                break missingId;
            }

            id = R.id.count_one_strike;
            TextView countOneStrike = ViewBindings.findChildViewById(rootView, id);
            if (countOneStrike == null) {
                break missingId;
            }

            id = R.id.count_three_ball;
            TextView countThreeBall = ViewBindings.findChildViewById(rootView, id);
            if (countThreeBall == null) {
                break missingId;
            }

            id = R.id.count_two_ball;
            TextView countTwoBall = ViewBindings.findChildViewById(rootView, id);
            if (countTwoBall == null) {
                break missingId;
            }

            id = R.id.count_two_out;
            TextView countTwoOut = ViewBindings.findChildViewById(rootView, id);
            if (countTwoOut == null) {
                break missingId;
            }

            id = R.id.count_two_strike;
            TextView countTwoStrike = ViewBindings.findChildViewById(rootView, id);
            if (countTwoStrike == null) {
                break missingId;
            }

            id = R.id.image_count;
            ImageView imageCount = ViewBindings.findChildViewById(rootView, id);
            if (imageCount == null) {
                break missingId;
            }

            id = R.id.image_runner;
            ImageView imageRunner = ViewBindings.findChildViewById(rootView, id);
            if (imageRunner == null) {
                break missingId;
            }

            id = R.id.linearlayout_plate;
            LinearLayout linearlayoutPlate = ViewBindings.findChildViewById(rootView, id);
            if (linearlayoutPlate == null) {
                break missingId;
            }

            id = R.id.linearlayout_plate_button;
            LinearLayout linearlayoutPlateButton = ViewBindings.findChildViewById(rootView, id);
            if (linearlayoutPlateButton == null) {
                break missingId;
            }

            id = R.id.num_bat;
            TextView numBat = ViewBindings.findChildViewById(rootView, id);
            if (numBat == null) {
                break missingId;
            }

            // From here the numbered radio buttons are checked in ascending order. Every one must
            // exist in the layout, even if no caller ever touches it, or binding fails.
            id = R.id.radioButton15;
            RadioButton radioButton15 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton15 == null) {
                break missingId;
            }

            id = R.id.radioButton16;
            RadioButton radioButton16 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton16 == null) {
                break missingId;
            }

            id = R.id.radioButton17;
            RadioButton radioButton17 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton17 == null) {
                break missingId;
            }

            id = R.id.radioButton18;
            RadioButton radioButton18 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton18 == null) {
                break missingId;
            }

            id = R.id.radioButton19;
            RadioButton radioButton19 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton19 == null) {
                break missingId;
            }

            id = R.id.radioButton20;
            RadioButton radioButton20 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton20 == null) {
                break missingId;
            }

            id = R.id.radioButton21;
            RadioButton radioButton21 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton21 == null) {
                break missingId;
            }

            id = R.id.radioButton22;
            RadioButton radioButton22 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton22 == null) {
                break missingId;
            }

            id = R.id.radioButton23;
            RadioButton radioButton23 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton23 == null) {
                break missingId;
            }

            id = R.id.radioButton25;
            RadioButton radioButton25 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton25 == null) {
                break missingId;
            }

            id = R.id.radioButton26;
            RadioButton radioButton26 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton26 == null) {
                break missingId;
            }

            id = R.id.radioButton27;
            RadioButton radioButton27 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton27 == null) {
                break missingId;
            }

            id = R.id.radioButton31;
            RadioButton radioButton31 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton31 == null) {
                break missingId;
            }

            id = R.id.radioButton32;
            RadioButton radioButton32 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton32 == null) {
                break missingId;
            }

            id = R.id.radioButton33;
            RadioButton radioButton33 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton33 == null) {
                break missingId;
            }

            id = R.id.radioButton34;
            RadioButton radioButton34 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton34 == null) {
                break missingId;
            }

            id = R.id.radioButton35;
            RadioButton radioButton35 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton35 == null) {
                break missingId;
            }

            id = R.id.radioButton41;
            RadioButton radioButton41 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton41 == null) {
                break missingId;
            }

            id = R.id.radioButton42;
            RadioButton radioButton42 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton42 == null) {
                break missingId;
            }

            id = R.id.radioButton43;
            RadioButton radioButton43 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton43 == null) {
                break missingId;
            }

            id = R.id.radioButton44;
            RadioButton radioButton44 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton44 == null) {
                break missingId;
            }

            id = R.id.radioButton45;
            RadioButton radioButton45 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton45 == null) {
                break missingId;
            }

            id = R.id.radioButton46;
            RadioButton radioButton46 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton46 == null) {
                break missingId;
            }

            id = R.id.radioButton47;
            RadioButton radioButton47 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton47 == null) {
                break missingId;
            }

            id = R.id.radioButton48;
            RadioButton radioButton48 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton48 == null) {
                break missingId;
            }

            id = R.id.radioButton49;
            RadioButton radioButton49 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton49 == null) {
                break missingId;
            }

            id = R.id.radioButton50;
            RadioButton radioButton50 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton50 == null) {
                break missingId;
            }

            id = R.id.radioButton51;
            RadioButton radioButton51 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton51 == null) {
                break missingId;
            }

            id = R.id.radioButton52;
            RadioButton radioButton52 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton52 == null) {
                break missingId;
            }

            id = R.id.radioButton60;
            RadioButton radioButton60 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton60 == null) {
                break missingId;
            }

            id = R.id.radioButton61;
            RadioButton radioButton61 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton61 == null) {
                break missingId;
            }

            id = R.id.radioButton62;
            RadioButton radioButton62 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton62 == null) {
                break missingId;
            }

            id = R.id.radioButton63;
            RadioButton radioButton63 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton63 == null) {
                break missingId;
            }

            // Named radio buttons follow, still in alphabetical order of their ids, from
            // rb_braking to rb_strikeout_looking.
            id = R.id.rb_braking;
            RadioButton rbBraking = ViewBindings.findChildViewById(rootView, id);
            if (rbBraking == null) {
                break missingId;
            }

            id = R.id.rb_dead_ball;
            RadioButton rbDeadBall = ViewBindings.findChildViewById(rootView, id);
            if (rbDeadBall == null) {
                break missingId;
            }

            id = R.id.rb_double_play;
            RadioButton rbDoublePlay = ViewBindings.findChildViewById(rootView, id);
            if (rbDoublePlay == null) {
                break missingId;
            }

            id = R.id.rb_error;
            RadioButton rbError = ViewBindings.findChildViewById(rootView, id);
            if (rbError == null) {
                break missingId;
            }

            id = R.id.rb_four_ball;
            RadioButton rbFourBall = ViewBindings.findChildViewById(rootView, id);
            if (rbFourBall == null) {
                break missingId;
            }

            id = R.id.rb_h1;
            RadioButton rbH1 = ViewBindings.findChildViewById(rootView, id);
            if (rbH1 == null) {
                break missingId;
            }

            id = R.id.rb_h2;
            RadioButton rbH2 = ViewBindings.findChildViewById(rootView, id);
            if (rbH2 == null) {
                break missingId;
            }

            id = R.id.rb_h3;
            RadioButton rbH3 = ViewBindings.findChildViewById(rootView, id);
            if (rbH3 == null) {
                break missingId;
            }

            id = R.id.rb_home_run;
            RadioButton rbHomeRun = ViewBindings.findChildViewById(rootView, id);
            if (rbHomeRun == null) {
                break missingId;
            }

            id = R.id.rb_interference;
            RadioButton rbInterference = ViewBindings.findChildViewById(rootView, id);
            if (rbInterference == null) {
                break missingId;
            }

            id = R.id.rb_left_handed;
            RadioButton rbLeftHanded = ViewBindings.findChildViewById(rootView, id);
            if (rbLeftHanded == null) {
                break missingId;
            }

            id = R.id.rb_out;
            RadioButton rbOut = ViewBindings.findChildViewById(rootView, id);
            if (rbOut == null) {
                break missingId;
            }

            id = R.id.rb_pinch_runner;
            RadioButton rbPinchRunner = ViewBindings.findChildViewById(rootView, id);
            if (rbPinchRunner == null) {
                break missingId;
            }

            id = R.id.rb_right_handed;
            RadioButton rbRightHanded = ViewBindings.findChildViewById(rootView, id);
            if (rbRightHanded == null) {
                break missingId;
            }

            id = R.id.rb_sacrifice;
            RadioButton rbSacrifice = ViewBindings.findChildViewById(rootView, id);
            if (rbSacrifice == null) {
                break missingId;
            }

            id = R.id.rb_sacrifice_flies;
            RadioButton rbSacrificeFlies = ViewBindings.findChildViewById(rootView, id);
            if (rbSacrificeFlies == null) {
                break missingId;
            }

            id = R.id.rb_straight;
            RadioButton rbStraight = ViewBindings.findChildViewById(rootView, id);
            if (rbStraight == null) {
                break missingId;
            }

            id = R.id.rb_strikeout;
            RadioButton rbStrikeout = ViewBindings.findChildViewById(rootView, id);
            if (rbStrikeout == null) {
                break missingId;
            }

            id = R.id.rb_strikeout_looking;
            RadioButton rbStrikeoutLooking = ViewBindings.findChildViewById(rootView, id);
            if (rbStrikeoutLooking == null) {
                break missingId;
            }

            // Radio groups are looked up after all the buttons. Nothing here checks that a group
            // actually contains any of the buttons above; only its presence under the id is
            // required.
            id = R.id.rg_batting_direction;
            RadioGroup rgBattingDirection = ViewBindings.findChildViewById(rootView, id);
            if (rgBattingDirection == null) {
                break missingId;
            }

            id = R.id.rg_batting_result;
            RadioGroup rgBattingResult = ViewBindings.findChildViewById(rootView, id);
            if (rgBattingResult == null) {
                break missingId;
            }

            id = R.id.rg_hit_ball_type;
            RadioGroup rgHitBallType = ViewBindings.findChildViewById(rootView, id);
            if (rgHitBallType == null) {
                break missingId;
            }

            id = R.id.rg_inning;
            RadioGroup rgInning = ViewBindings.findChildViewById(rootView, id);
            if (rgInning == null) {
                break missingId;
            }

            id = R.id.rg_pitch_type;
            RadioGroup rgPitchType = ViewBindings.findChildViewById(rootView, id);
            if (rgPitchType == null) {
                break missingId;
            }

            id = R.id.rg_pitcher_hand;
            RadioGroup rgPitcherHand = ViewBindings.findChildViewById(rootView, id);
            if (rgPitcherHand == null) {
                break missingId;
            }

            id = R.id.rg_rbi;
            RadioGroup rgRbi = ViewBindings.findChildViewById(rootView, id);
            if (rgRbi == null) {
                break missingId;
            }

            id = R.id.runner_first;
            TextView runnerFirst = ViewBindings.findChildViewById(rootView, id);
            if (runnerFirst == null) {
                break missingId;
            }

            id = R.id.runner_second;
            TextView runnerSecond = ViewBindings.findChildViewById(rootView, id);
            if (runnerSecond == null) {
                break missingId;
            }

            id = R.id.runner_third;
            TextView runnerThird = ViewBindings.findChildViewById(rootView, id);
            if (runnerThird == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every earlier check passed.
            id = R.id.scrollview_plate;
            ScrollView scrollviewPlate = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewPlate == null) {
                break missingId;
            }

            // Only reached when all lookups succeeded. rootView is cast to ConstraintLayout, so a
            // tree whose top is another kind of view throws ClassCastException here, even when
            // every child was found.
            return new ActivityInputPlateBinding((ConstraintLayout) rootView, adViewPlate,
                    buttonBack, buttonRegister, cbOnBase, cbPinchHitter, countOneBall,
                    countOneOut, countOneStrike, countThreeBall, countTwoBall, countTwoOut,
                    countTwoStrike, imageCount, imageRunner, linearlayoutPlate,
                    linearlayoutPlateButton, numBat, radioButton15, radioButton16, radioButton17,
                    radioButton18, radioButton19, radioButton20, radioButton21, radioButton22,
                    radioButton23, radioButton25, radioButton26, radioButton27, radioButton31,
                    radioButton32, radioButton33, radioButton34, radioButton35, radioButton41,
                    radioButton42, radioButton43, radioButton44, radioButton45, radioButton46,
                    radioButton47, radioButton48, radioButton49, radioButton50, radioButton51,
                    radioButton52, radioButton60, radioButton61, radioButton62, radioButton63,
                    rbBraking, rbDeadBall, rbDoublePlay, rbError, rbFourBall, rbH1, rbH2, rbH3,
                    rbHomeRun, rbInterference, rbLeftHanded, rbOut, rbPinchRunner, rbRightHanded,
                    rbSacrifice, rbSacrificeFlies, rbStraight, rbStrikeout, rbStrikeoutLooking,
                    rgBattingDirection, rgBattingResult, rgHitBallType, rgInning, rgPitchType,
                    rgPitcherHand, rgRbi, runnerFirst, runnerSecond, runnerThird, scrollviewPlate);
        }
        // Reached only by a break. getResourceName turns the failing numeric id into its full
        // resource name, in the form package:type/entry. The message then shows an entry such as
        // id/cb_on_base instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null. Callers either get a complete binding or this exception naming
        // the first required view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
