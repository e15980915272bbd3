/*
 * Connects the fragment_home layout to typed fields so callers can reach each widget without
 * repeated id lookups. Both inflate methods inflate R.layout.fragment_home and pass the resulting
 * top view to bind. Callers can also call bind on a view that is already inflated. bind resolves
 * every required child by id in a fixed order, then either builds the binding or throws an
 * exception naming the first id it could not find. The finished object holds only final
 * references, so it reflects the view tree as it was when bind ran.
 */
package com.brabevan.baseballscorebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevan.baseballscorebook.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every public field is final and non-null once constructed, because bind only reaches the
 * constructor after every lookup has found a view. Callers can therefore use any field directly,
 * with no null checks.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that was passed into
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only stores the ad view reference. Nothing here loads or configures an ad.
   */
  @NonNull
  public final AdView adViewHome;

  /**
   * The three floating action buttons are bound by reference only. No listeners are attached in
   * this class.
   */
  @NonNull
  public final FloatingActionButton buttonResetCondition;

  @NonNull
  public final FloatingActionButton buttonSelectCondition;

  @NonNull
  public final FloatingActionButton buttonShare;

  /**
   * Held as a plain reference. This class neither adds nor reads chips.
   */
  @NonNull
  public final ChipGroup conditionChipGroup;

  @NonNull
  public final TextView helpTextHome;

  @NonNull
  public final LinearLayout linearlayoutHome;

  @NonNull
  public final ScrollView scrollviewHome;

  /**
   * Bound from R.id.testView. This field and the others keep the order of the constructor
   * parameters.
   */
  @NonNull
  public final TableLayout testView;

  /**
   * The TextView fields from here through tvWoba each match one lookup in bind. Adding or removing
   * a view means changing four places together: the field, the constructor parameter, the
   * assignment and the lookup.
   */
  @NonNull
  public final TextView tvBabip;

  @NonNull
  public final TextView tvBat;

  @NonNull
  public final TextView tvBattingAverage;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDoubleplay;

  @NonNull
  public final TextView tvFourdeadball;

  @NonNull
  public final TextView tvGOAO;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvHit;

  @NonNull
  public final TextView tvHitInfield;

  @NonNull
  public final TextView tvHitOne;

  @NonNull
  public final TextView tvHitThree;

  @NonNull
  public final TextView tvHitTwo;

  @NonNull
  public final TextView tvHomerun;

  @NonNull
  public final TextView tvIsod;

  @NonNull
  public final TextView tvIsop;

  @NonNull
  public final TextView tvKKB;

  @NonNull
  public final TextView tvOnbasePer;

  @NonNull
  public final TextView tvOps;

  @NonNull
  public final TextView tvPaK;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvPs;

  @NonNull
  public final TextView tvRbi;

  @NonNull
  public final TextView tvRc27;

  @NonNull
  public final TextView tvRunScore;

  @NonNull
  public final TextView tvSacrifice;

  @NonNull
  public final TextView tvSluggingPer;

  @NonNull
  public final TextView tvSteal;

  @NonNull
  public final TextView tvStealSuccessPer;

  @NonNull
  public final TextView tvStrikeout;

  @NonNull
  public final TextView tvTa;

  @NonNull
  public final TextView tvTotalBases;

  @NonNull
  public final TextView tvWoba;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked against null. Most parameters are TextView and are passed by position. Swapping two of
   * them in the call inside bind would still compile but would connect fields to the wrong
   * widgets.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adViewHome,
      @NonNull FloatingActionButton buttonResetCondition,
      @NonNull FloatingActionButton buttonSelectCondition,
      @NonNull FloatingActionButton buttonShare, @NonNull ChipGroup conditionChipGroup,
      @NonNull TextView helpTextHome, @NonNull LinearLayout linearlayoutHome,
      @NonNull ScrollView scrollviewHome, @NonNull TableLayout testView,
      @NonNull TextView tvBabip, @NonNull TextView tvBat, @NonNull TextView tvBattingAverage,
      @NonNull TextView tvCondition, @NonNull TextView tvDoubleplay,
      @NonNull TextView tvFourdeadball, @NonNull TextView tvGOAO, @NonNull TextView tvGame,
      @NonNull TextView tvHit, @NonNull TextView tvHitInfield, @NonNull TextView tvHitOne,
      @NonNull TextView tvHitThree, @NonNull TextView tvHitTwo, @NonNull TextView tvHomerun,
      @NonNull TextView tvIsod, @NonNull TextView tvIsop, @NonNull TextView tvKKB,
      @NonNull TextView tvOnbasePer, @NonNull TextView tvOps, @NonNull TextView tvPaK,
      @NonNull TextView tvPlate, @NonNull TextView tvPs, @NonNull TextView tvRbi,
      @NonNull TextView tvRc27, @NonNull TextView tvRunScore, @NonNull TextView tvSacrifice,
      @NonNull TextView tvSluggingPer, @NonNull TextView tvSteal,
      @NonNull TextView tvStealSuccessPer, @NonNull TextView tvStrikeout, @NonNull TextView tvTa,
      @NonNull TextView tvTotalBases, @NonNull TextView tvWoba) {
    // Each assignment copies one already-resolved view. No further lookups or checks happen after
    // this point.
    this.rootView = rootView;
    this.adViewHome = adViewHome;
    this.buttonResetCondition = buttonResetCondition;
    this.buttonSelectCondition = buttonSelectCondition;
    this.buttonShare = buttonShare;
    this.conditionChipGroup = conditionChipGroup;
    this.helpTextHome = helpTextHome;
    this.linearlayoutHome = linearlayoutHome;
    this.scrollviewHome = scrollviewHome;
    this.testView = testView;
    this.tvBabip = tvBabip;
    this.tvBat = tvBat;
    this.tvBattingAverage = tvBattingAverage;
    this.tvCondition = tvCondition;
    this.tvDoubleplay = tvDoubleplay;
    this.tvFourdeadball = tvFourdeadball;
    this.tvGOAO = tvGOAO;
    this.tvGame = tvGame;
    this.tvHit = tvHit;
    this.tvHitInfield = tvHitInfield;
    this.tvHitOne = tvHitOne;
    this.tvHitThree = tvHitThree;
    this.tvHitTwo = tvHitTwo;
    this.tvHomerun = tvHomerun;
    this.tvIsod = tvIsod;
    this.tvIsop = tvIsop;
    this.tvKKB = tvKKB;
    this.tvOnbasePer = tvOnbasePer;
    this.tvOps = tvOps;
    this.tvPaK = tvPaK;
    this.tvPlate = tvPlate;
    this.tvPs = tvPs;
    this.tvRbi = tvRbi;
    this.tvRc27 = tvRc27;
    this.tvRunScore = tvRunScore;
    this.tvSacrifice = tvSacrifice;
    this.tvSluggingPer = tvSluggingPer;
    this.tvSteal = tvSteal;
    this.tvStealSuccessPer = tvStealSuccessPer;
    this.tvStrikeout = tvStrikeout;
    this.tvTa = tvTa;
    this.tvTotalBases = tvTotalBases;
    this.tvWoba = tvWoba;
  }

  /**
   * Returns the layout's top ConstraintLayout, which is the view to place into a hierarchy. The
   * other fields all sit somewhere beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root therefore gets no LayoutParams from any parent, and
   * its own layout_width and layout_height attributes take effect only once some container adds
   * it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. With true, inflate would return the parent instead of
    // the layout's own top view, and bind would then search the wrong view and fail the
    // ConstraintLayout cast. A non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent here throws NullPointerException. The view is added before bind
    // runs, so a failing lookup leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of fragment_home; otherwise the cast in the
   * return statement throws ClassCastException. Child views are searched for underneath rootView.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The return inside this labeled block runs only if all 42 lookups succeed. Any null result
    // breaks out early to the code that builds the error message.
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed. For
      // example, if tv_hit is absent, id equals R.id.tv_hit at the break, and the lookups after it
      // are never attempted.
      id = R.id.adViewHome;
      AdView adViewHome = ViewBindings.findChildViewById(rootView, id);
      if (adViewHome == null) {
        break missingId;
      }

      id = R.id.button_reset_condition;
      FloatingActionButton buttonResetCondition = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetCondition == null) {
        break missingId;
      }

      id = R.id.button_select_condition;
      FloatingActionButton buttonSelectCondition = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectCondition == null) {
        break missingId;
      }

      id = R.id.button_share;
      FloatingActionButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.condition_chip_group;
      ChipGroup conditionChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (conditionChipGroup == null) {
        break missingId;
      }

      id = R.id.help_text_home;
      TextView helpTextHome = ViewBindings.findChildViewById(rootView, id);
      if (helpTextHome == null) {
        break missingId;
      }

      id = R.id.linearlayout_home;
      LinearLayout linearlayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutHome == null) {
        break missingId;
      }

      id = R.id.scrollview_home;
      ScrollView scrollviewHome = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewHome == null) {
        break missingId;
      }

      id = R.id.testView;
      TableLayout testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      // The TextView lookups follow the same pattern as the fields. The order only decides which
      // id is reported when more than one view is missing.
      id = R.id.tv_babip;
      TextView tvBabip = ViewBindings.findChildViewById(rootView, id);
      if (tvBabip == null) {
        break missingId;
      }

      id = R.id.tv_bat;
      TextView tvBat = ViewBindings.findChildViewById(rootView, id);
      if (tvBat == null) {
        break missingId;
      }

      id = R.id.tv_batting_average;
      TextView tvBattingAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingAverage == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_doubleplay;
      TextView tvDoubleplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleplay == null) {
        break missingId;
      }

      id = R.id.tv_fourdeadball;
      TextView tvFourdeadball = ViewBindings.findChildViewById(rootView, id);
      if (tvFourdeadball == null) {
        break missingId;
      }

      id = R.id.tv_GOAO;
      TextView tvGOAO = ViewBindings.findChildViewById(rootView, id);
      if (tvGOAO == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_hit;
      TextView tvHit = ViewBindings.findChildViewById(rootView, id);
      if (tvHit == null) {
        break missingId;
      }

      id = R.id.tv_hit_infield;
      TextView tvHitInfield = ViewBindings.findChildViewById(rootView, id);
      if (tvHitInfield == null) {
        break missingId;
      }

      id = R.id.tv_hit_one;
      TextView tvHitOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHitOne == null) {
        break missingId;
      }

      id = R.id.tv_hit_three;
      TextView tvHitThree = ViewBindings.findChildViewById(rootView, id);
      if (tvHitThree == null) {
        break missingId;
      }

      id = R.id.tv_hit_two;
      TextView tvHitTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHitTwo == null) {
        break missingId;
      }

      id = R.id.tv_homerun;
      TextView tvHomerun = ViewBindings.findChildViewById(rootView, id);
      if (tvHomerun == null) {
        break missingId;
      }

      id = R.id.tv_isod;
      TextView tvIsod = ViewBindings.findChildViewById(rootView, id);
      if (tvIsod == null) {
        break missingId;
      }

      id = R.id.tv_isop;
      TextView tvIsop = ViewBindings.findChildViewById(rootView, id);
      if (tvIsop == null) {
        break missingId;
      }

      id = R.id.tv_KKB;
      TextView tvKKB = ViewBindings.findChildViewById(rootView, id);
      if (tvKKB == null) {
        break missingId;
      }

      id = R.id.tv_onbase_per;
      TextView tvOnbasePer = ViewBindings.findChildViewById(rootView, id);
      if (tvOnbasePer == null) {
        break missingId;
      }

      id = R.id.tv_ops;
      TextView tvOps = ViewBindings.findChildViewById(rootView, id);
      if (tvOps == null) {
        break missingId;
      }

      id = R.id.tv_pa_k;
      TextView tvPaK = ViewBindings.findChildViewById(rootView, id);
      if (tvPaK == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_ps;
      TextView tvPs = ViewBindings.findChildViewById(rootView, id);
      if (tvPs == null) {
        break missingId;
      }

      id = R.id.tv_rbi;
      TextView tvRbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRbi == null) {
        break missingId;
      }

      id = R.id.tv_rc27;
      TextView tvRc27 = ViewBindings.findChildViewById(rootView, id);
      if (tvRc27 == null) {
        break missingId;
      }

      id = R.id.tv_run_score;
      TextView tvRunScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRunScore == null) {
        break missingId;
      }

      id = R.id.tv_sacrifice;
      TextView tvSacrifice = ViewBindings.findChildViewById(rootView, id);
      if (tvSacrifice == null) {
        break missingId;
      }

      id = R.id.tv_slugging_per;
      TextView tvSluggingPer = ViewBindings.findChildViewById(rootView, id);
      if (tvSluggingPer == null) {
        break missingId;
      }

      id = R.id.tv_steal;
      TextView tvSteal = ViewBindings.findChildViewById(rootView, id);
      if (tvSteal == null) {
        break missingId;
      }

      id = R.id.tv_steal_success_per;
      TextView tvStealSuccessPer = ViewBindings.findChildViewById(rootView, id);
      if (tvStealSuccessPer == null) {
        break missingId;
      }

      id = R.id.tv_strikeout;
      TextView tvStrikeout = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeout == null) {
        break missingId;
      }

      id = R.id.tv_ta;
      TextView tvTa = ViewBindings.findChildViewById(rootView, id);
      if (tvTa == null) {
        break missingId;
      }

      id = R.id.tv_total_bases;
      TextView tvTotalBases = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBases == null) {
        break missingId;
      }

      id = R.id.tv_woba;
      TextView tvWoba = ViewBindings.findChildViewById(rootView, id);
      if (tvWoba == null) {
        break missingId;
      }

      // The cast assumes the top of the layout is a ConstraintLayout. The arguments must stay in
      // constructor order, since most share the type TextView and a mix-up would not be caught by
      // the compiler.
      return new FragmentHomeBinding((ConstraintLayout) rootView, adViewHome, buttonResetCondition,
          buttonSelectCondition, buttonShare, conditionChipGroup, helpTextHome, linearlayoutHome,
          scrollviewHome, testView, tvBabip, tvBat, tvBattingAverage, tvCondition, tvDoubleplay,
          tvFourdeadball, tvGOAO, tvGame, tvHit, tvHitInfield, tvHitOne, tvHitThree, tvHitTwo,
          tvHomerun, tvIsod, tvIsop, tvKKB, tvOnbasePer, tvOps, tvPaK, tvPlate, tvPs, tvRbi, tvRc27,
          tvRunScore, tvSacrifice, tvSluggingPer, tvSteal, tvStealSuccessPer, tvStrikeout, tvTa,
          tvTotalBases, tvWoba);
    }
    // Reached only after a break. getResourceName turns the int id into package:type/entry form,
    // so a missing tv_hit is reported as com.brabevan.baseballscorebook:id/tv_hit rather than as a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding. The
    // failure appears at bind time, naming the first absent view, rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
