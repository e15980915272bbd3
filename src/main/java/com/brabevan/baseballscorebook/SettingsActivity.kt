/*
 * Builds the settings screen and handles what it does. It applies the stored team theme, then
 * connects the billing client, loads a banner and an interstitial ad, and wires each control to
 * the shared preferences file "bsbSharedPref" or to the Player, BattingResult and Game tables
 * reached through BSBOpenHelper. Backup and restore need a Firebase user: without one they start
 * Google sign-in with a request code, and onActivityResult resumes the chosen action after the
 * Firebase credential sign-in succeeds. Buying the consumable add-player product goes through
 * purchasesUpdatedListener, which inserts a new Player row. Theme changes and data deletion
 * restart MainActivity so the new state shows there.
 */
package com.brabevan.baseballscorebook

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 設定用アクティビティ
 *
 */
class SettingsActivity : AppCompatActivity() {
    /**
     * Firebase auth instance; isSignedIn and the backup, restore and credential sign-in flows all
     * read its currentUser.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * Google sign-in client set up in onCreate to request an ID token, which
     * firebaseAuthWithGoogle turns into a Firebase credential.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Loaded interstitial ad, or null before loading finishes, after a load failure and after a
     * shown ad is dismissed, so the theme button can check for null to decide whether to show one.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var TAG: String = "SettingActivity"
    /**
     * Assigned in onCreate, but restoreBackup and makeBackup each build their own local
     * BackupManager instead of using this field.
     */
    private lateinit var backupMgr: BackupManager
    /**
     * Built in onCreate with purchasesUpdatedListener and closed in onDestroy; used for product
     * queries, the purchase flow and consuming purchases.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Holds every setting on this screen: teamTheme, targetPlayer, defaultTeam, defaultPosition,
     * defaultOrder and playerNum.
     */
    private lateinit var sharedPref: SharedPreferences
    /**
     * Player names in player_id order; the spinner's ArrayAdapter wraps this same list, so edits
     * to it show after notifyDataSetChanged. Its last entry stands for the stored targetPlayer
     * value 99.
     */
    private lateinit var playerList: ArrayList<String>
    private lateinit var mAdView: AdView
    /**
     * Database name and version passed to every BSBOpenHelper this class opens.
     */
    private val dbName = "BSB_DB"
    private val dbVersion = 3
    /**
     * Created while the activity is constructed, so it posts to the main thread; billing callbacks
     * use it to show toasts.
     */
    val handler = Handler()

    /**
     * Signed in means a Firebase user exists; a Google account alone does not count.
     */
    private fun isSignedIn(): Boolean = auth.currentUser != null

    /**
     * Compact HTML mode turns the help and restore-success strings into styled text, links
     * included.
     */
    private fun transformHtml(text: String): Spanned {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * オプションメニューを作成
     *
     * @param menu
     *            オプションメニューアイテム
     * @return オプションメニューを作成したことを示す `true`
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the settings-screen action bar items; the selection handling is in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.actionbar_menu_settings, menu)
        return true
    }

    /**
     * メニューアイテムが選択されたときに呼び出される。
     * 設定ボタンは何も処理なし
     * 戻るボタンはMainActivityに戻る
     *
     * @param item
     *            選択された項目
     * @return 項目を処理したことを示す `true`
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the settings item is ignored. Any other id, including the home/up arrow enabled in
        // onCreate, goes back to MainActivity.
        if (item.itemId == R.id.action_setting) {
            Log.d("onOptionsItemSelected", "Settings button pressed at Top bar")
        } else {
            Log.d("onOptionsItemSelected", "Back button pressed at Top bar")
            val intent = Intent(this@SettingsActivity, MainActivity::class.java)
            // Finishing first and starting without a transition animation makes the switch look
            // instant.
            finish()
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
        return true
    }

    /**
     * Sets up every control on the screen. The theme must be chosen before super.onCreate and
     * setContentView so the inflated views use it; everything after that depends on the layout
     * being set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        auth = FirebaseAuth.getInstance()
        // Configure Google Sign In
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        // Both the backup and the restore button use this client's sign-in intent.
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        //テーマ設定
        sharedPref = this.getSharedPreferences("bsbSharedPref", MODE_PRIVATE)
        // Stored values 1 to 14 each pick their own style. 0 (the default when nothing is stored)
        // and any other value fall through to the else style.
        when (sharedPref.getInt("teamTheme", 0)) {
            1 -> setTheme(R.style.Giants)
            2 -> setTheme(R.style.Swallows)
            3 -> setTheme(R.style.BayStars)
            4 -> setTheme(R.style.Dragons)
            5 -> setTheme(R.style.Tigers)
            6 -> setTheme(R.style.Carp)
            7 -> setTheme(R.style.Fighters)
            8 -> setTheme(R.style.Eagles)
            9 -> setTheme(R.style.Lions)
            10 -> setTheme(R.style.Marines)
            11 -> setTheme(R.style.Buffaloes)
            12 -> setTheme(R.style.Hawks)
            13 -> setTheme(R.style.Angels)
            14 -> setTheme(R.style.Dodgers)
            else -> setTheme(R.style.Mariners)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_settings)
        // purchasesUpdatedListener is a property initializer, so it already exists here even
        // though it is declared lower in the class. Every completed or cancelled purchase is
        // reported to it.
        billingClient =
            BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases()
                .build()
        // The connection result is only logged. A failed setup is not retried here, so later
        // billing calls report their own error codes.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("billingClient", "onBillingSetupFinished==OK")
                } else {
                    Log.d("billingClient", "onBillingSetupFinished==NG")
                }
            }
        })
        //ActionBarにホームボタンを表示する
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(resources.getString(R.string.setting))
        //Admob
        MobileAds.initialize(this) {}
        // One AdRequest serves both the banner and the interstitial load.
        mAdView = findViewById(R.id.adViewSetting)
        val adRequestTop: AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequestTop)
        InterstitialAd.load(this,
            "ca-app-pub-0000000000000000/0000000000", adRequestTop,
            object : InterstitialAdLoadCallback() {
                // Keeps the ad for the theme button and attaches a callback that drops it once it
                // is dismissed.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "interstitial ad was loaded.")
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.apply {
                        setFullScreenContentCallback(object : FullScreenContentCallback() {
                            // Clearing the field makes the next tap on the theme button skip the
                            // ad and log that none is ready.
                            override fun onAdDismissedFullScreenContent() {
                                // 表示済みの広告は再利用しない
                                mInterstitialAd = null
                            }
                        })
                    }
                }

                // Null here means the theme button shows no ad on this screen, because no reload
                // is attempted.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.message)
                    mInterstitialAd = null
                }
            })
        //Backup
        backupMgr = BackupManager(applicationContext)
        //対象プレイヤー設定
        val prefTargetPlayer = sharedPref.getInt("targetPlayer", 0)
        // targetPlayer is the value stored in preferences, where 99 stands for the last spinner
        // entry. spinnerPlayerNo is the spinner position. The listeners and button handlers below
        // capture and change both.
        var targetPlayer = prefTargetPlayer
        var spinnerPlayerNo = prefTargetPlayer
        val editPlayerButton = findViewById<Button>(R.id.edit_palyer)
        val spinnerPlayers = findViewById<Spinner>(R.id.spinner_players)
        playerList = getPlayerList()
        // Example: with 4 entries and 99 stored, the spinner starts at position 3. Any other
        // stored value is used directly as the position.
        if (spinnerPlayerNo == 99) {
            spinnerPlayerNo = playerList.size - 1
        }
        val arrayAdapter = ArrayAdapter(
            this@SettingsActivity,
            android.R.layout.simple_spinner_item, playerList
        )
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerPlayers.adapter = arrayAdapter
        spinnerPlayers.setSelection(spinnerPlayerNo)
        // Android may call this once when the spinner is first laid out. That writes back the
        // current choice and sets the edit button's enabled state.
        spinnerPlayers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, id: Long) {
                // Choosing the last entry stores 99 and disables renaming; any other position i is
                // stored as i and enables it.
                if (i == playerList.size - 1) {
                    val prefEditor = sharedPref.edit()
                    prefEditor?.putInt("targetPlayer", 99)?.apply()
                    targetPlayer = 99
                    spinnerPlayerNo = playerList.size - 1
                    editPlayerButton.isEnabled = false
                } else {
                    val prefEditor = sharedPref.edit()
                    prefEditor?.putInt("targetPlayer", i)?.apply()
                    targetPlayer = i
                    spinnerPlayerNo = i
                    editPlayerButton.isEnabled = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        //プレイヤー名編集
        editPlayerButton.setOnClickListener {
            // Opens a rename dialog for the current player. The DB row chosen by targetPlayer and
            // the list slot at spinnerPlayerNo are updated together, so the spinner shows the new
            // name at once.
            val inflater: LayoutInflater = this@SettingsActivity.layoutInflater
            val viewEdit: View = inflater.inflate(R.layout.dialog_palyer_info, null)
            AlertDialog.Builder(this@SettingsActivity)
                .setTitle(resources.getString(R.string.edit_name_input))
                .setView(viewEdit)
                .setPositiveButton(
                    resources.getString(R.string.ok)
                ) { dialogInterface: DialogInterface?, i: Int ->
                    val newPlayerName = viewEdit.findViewById<EditText>(R.id.playerName).text.toString()
                    // An empty name is ignored, so cancelling by clearing the field leaves both
                    // the DB and the list unchanged.
                    if (newPlayerName != "") {
                        updatePlayerRecord(targetPlayer, newPlayerName)
                        playerList[spinnerPlayerNo] = newPlayerName
                        arrayAdapter.notifyDataSetChanged()
                    }
                    Log.d("editPlayerButton", "newPlayerName: $newPlayerName")
                }
                .setNegativeButton(
                    resources.getString(R.string.cancel)
                ) { dialogInterface: DialogInterface?, i: Int -> }
                .show()
        }
        // プレイヤー追加
        val addPlayerButton = findViewById<Button>(R.id.add_palyer)
        // Starts a purchase of the "bsb_item01_addplayer" product. Adding the player happens later
        // in purchasesUpdatedListener, not in this handler.
        addPlayerButton.setOnClickListener { view: View? ->
            Log.d("addPlayerButton", "tapped add player button")
            val nextPlayerId = playerList.size
            // The purchase is offered only when the list already has at least two entries; with
            // fewer the tap just logs.
            if (nextPlayerId >= 2) {
                val productList: MutableList<QueryProductDetailsParams.Product> = mutableListOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("bsb_item01_addplayer")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build())
                // query the product details async
                val params = QueryProductDetailsParams.newBuilder()
                    .also { it.setProductList(productList) }
                // The callback may run off the main thread. The billing flow starts only when the
                // query succeeds and returns at least one product; otherwise the result is just
                // logged.
                billingClient.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                        productDetailsList.isNotEmpty()) {
                        Log.d("billingClient", "queryProductDetailsAsync==OK")
                        // Only the first returned product is bought, which is the single id
                        // requested above.
                        val purchaseParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetailsList[0])
                            .build()
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .also { it.setProductDetailsParamsList(listOf(purchaseParams)) }
                        billingClient.launchBillingFlow(this, billingFlowParams.build())
                    } else {
                        Log.d("billingClient", "queryProductDetailsAsync==NG")
                    }
                }
            }
        }
        // デフォルトチーム設定
        val defaultTeamNamePref = sharedPref.getString("defaultTeam", "") ?: ""
        // An unset preference is shown as an empty field.
        val editTextTeamName = findViewById<EditText>(R.id.edit_text_team)
        editTextTeamName.setText(defaultTeamNamePref)
        // The team name is saved only when the field loses focus, so text typed just before
        // leaving the screen without a focus change is not stored.
        editTextTeamName.setOnFocusChangeListener { _: View?, b: Boolean ->
            if (!b) {
                val editor = sharedPref.edit()
                editor?.putString("defaultTeam", editTextTeamName.text.toString())?.apply()
            }
        }
        // デフォルトポジション設定
        val defaultPositionPref = sharedPref.getInt("defaultPosition", 0)
        val spinnerDefaultPosition = findViewById<Spinner>(R.id.spinner_position)
        // The stored value is used as a position in the spinner's entries set by the layout; 0
        // selects the first.
        spinnerDefaultPosition.setSelection(defaultPositionPref)
        spinnerDefaultPosition.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, id: Long) {
                val editor = sharedPref.edit()
                editor?.putInt("defaultPosition", i)?.apply()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // 打順設定
        val defaultBattingOrderPref = sharedPref.getInt("defaultOrder", 0)
        // The batting-order setting works like the position spinner: the stored index is used as
        // the position and each selection is written back at once.
        val spinnerDefaultBattingOrder = findViewById<Spinner>(R.id.spinner_batting_order)
        spinnerDefaultBattingOrder.setSelection(defaultBattingOrderPref)
        spinnerDefaultBattingOrder.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, id: Long) {
                val editor = sharedPref.edit()
                editor?.putInt("defaultOrder", i)?.apply()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        //テーマ設定
        val spinnerTeams = findViewById<Spinner>(R.id.spinner_teams)
        // teamNo starts as the saved theme and follows the spinner. It reaches preferences only
        // when the restart dialog is confirmed, so leaving the screen discards an unconfirmed
        // change.
        var teamNo = sharedPref.getInt("teamTheme", 0)
        spinnerTeams.setSelection(teamNo)
        // The spinner position maps straight to the number the when block in onCreate reads, so
        // entry order must match 0 to 14 there.
        spinnerTeams.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, id: Long) {
                val spinner = parent as Spinner
                teamNo = spinner.selectedItemPosition
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        val updateDesignButton = findViewById<Button>(R.id.update_design)
        // The interstitial, if loaded, is shown first; the restart dialog opens in either case.
        updateDesignButton.setOnClickListener { v: View? ->
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this@SettingsActivity)
            } else {
                Log.d(TAG, "The interstitial ad wasn't ready yet.")
            }
            AlertDialog.Builder(this@SettingsActivity)
                .setTitle(resources.getString(R.string.restart))
                .setPositiveButton(
                    resources.getString(R.string.yes)
                ) { dialogInterface: DialogInterface?, i: Int ->
                    val editor = sharedPref.edit()
                    // Saving the theme before restarting lets the next onCreate pick the new
                    // style.
                    editor?.putInt("teamTheme", teamNo)?.apply()
                    val intent = Intent(this@SettingsActivity, MainActivity::class.java)
                    // With CLEAR_TOP and no SINGLE_TOP, a MainActivity already in the back stack
                    // is finished and created again, so it picks up the new theme.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    )
                    overridePendingTransition(0, 0)
                    finish()
                    overridePendingTransition(0, 0)
                    startActivity(intent)
                }
                .show()
        }
        //ヘルプ・使い方
        val helpButton = findViewById<Button>(R.id.button_help)
        // Shows the help string as HTML in a dialog that only its button can close.
        helpButton.setOnClickListener {
            val helpText = resources.getString(R.string.help_text)
            // trimIndent drops common leading whitespace from the resource before it is parsed as
            // HTML.
            val messageSpannable = this@SettingsActivity.transformHtml(helpText.trimIndent())
            val dialog = AlertDialog.Builder(this@SettingsActivity)
                .setTitle(resources.getString(R.string.how_to_use))
                .setMessage(messageSpannable)
                .setPositiveButton(
                    resources.getString(R.string.cancel)
                ) { dialogInterface: DialogInterface?, i: Int -> }
                .setCancelable(false)
                .create()
            // The message TextView can be looked up only after show, and only with
            // LinkMovementMethod set do links in the help text respond to taps.
            dialog.show()
            val messageView = dialog.findViewById<TextView>(android.R.id.message)
            messageView?.movementMethod = LinkMovementMethod.getInstance()
        }

        // プレイヤーデータ消去
        val deleteButton = findViewById<Button>(R.id.button_delete)
        // Clears the data of the player chosen in the spinner after a confirmation.
        deleteButton.setOnClickListener { view: View? ->
            if (targetPlayer == 99) {
                Toast.makeText(
                    this@SettingsActivity,
                    resources.getString(R.string.cannot_delete),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Confirming clears that player's rows and resets the name, then restarts
                // MainActivity in the same way as the theme change so it shows the cleared data.
                AlertDialog.Builder(this@SettingsActivity)
                    .setTitle(resources.getString(R.string.caution))
                    .setMessage(resources.getString(R.string.delete_message_player))
                    .setPositiveButton(
                        resources.getString(R.string.yes)
                    ) { dialogInterface: DialogInterface?, i: Int ->
                        deletePlayerData(targetPlayer)
                        val intent =
                            Intent(this@SettingsActivity, MainActivity::class.java)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_NO_ANIMATION
                        )
                        overridePendingTransition(0, 0)
                        finish()
                        overridePendingTransition(0, 0)
                        startActivity(intent)
                    }
                    .setNegativeButton(
                        resources.getString(R.string.no)
                    ) { dialogInterface: DialogInterface?, i: Int -> }
                    .show()
            }
        }
        // バックアップ
        val backupButton = findViewById<Button>(R.id.button_backup)
        // Confirming the backup dialog either backs up at once or signs in first.
        backupButton.setOnClickListener { view: View? ->
            Log.d("backupButton", "pushed backupButton")
            AlertDialog.Builder(this@SettingsActivity)
                .setTitle(resources.getString(R.string.backup))
                .setMessage(resources.getString(R.string.backup_message))
                .setPositiveButton(
                    resources.getString(R.string.yes)
                ) { dialogInterface: DialogInterface?, i: Int ->
                    if (!isSignedIn()) {
                        // The request code tells onActivityResult to run makeBackup after sign-in.
                        val signInIntent = googleSignInClient.signInIntent
                        startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN_WITH_MAKE_BACKUP)
                        Log.d("backupToStorage", "$signInIntent")
                    } else {
                        Log.d("backupToStorage", "makeBackup")
                        makeBackup()
                    }
                }
                .setNegativeButton(
                    resources.getString(R.string.no)
                ) { dialogInterface: DialogInterface?, i: Int -> }
                .show()
        }
        // リストア
        val restoreButton = findViewById<Button>(R.id.button_restore)
        // Confirming the restore dialog either restores at once or signs in first.
        restoreButton.setOnClickListener { view: View? ->
            Log.d("restoreButton", "pushed restoreButton")
            AlertDialog.Builder(this@SettingsActivity)
                .setTitle(resources.getString(R.string.restore))
                .setMessage(resources.getString(R.string.restore_message))
                .setPositiveButton(
                    resources.getString(R.string.yes)
                ) { dialogInterface: DialogInterface?, i: Int ->
                    if (!isSignedIn()) {
                        Log.d("restoreButton", "isSignedIn")
                        // The request code tells onActivityResult to run restoreBackup after
                        // sign-in.
                        val signInIntent = googleSignInClient.signInIntent
                        startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN_WITH_RESTORE_BACKUP)
                    } else {
                        Log.d("restoreButton", "restoreBackup")
                        restoreBackup()
                    }
                }
                .setNegativeButton(
                    resources.getString(R.string.no)
                ) { dialogInterface: DialogInterface?, i: Int -> }
                .show()
        }
    }

    /**
     * Restores using the current Firebase user and tells the user the result. Without a user
     * nothing happens. onNext only logs; the success dialog waits for completion and any failure
     * in either step shows one toast.
     */
    @SuppressLint("CheckResult")
    internal fun restoreBackup() {
        // The Observer is subscribed directly and the Disposable is not kept, so leaving the
        // activity does not cancel the chain.
        auth.currentUser?.let { firebaseUser ->
            val backupMgr = BackupManager(this)
            // Restore goes database first, then storage; the user the first step emits is passed
            // into the second. makeBackup runs the two in the opposite order.
            backupMgr.restoreFromDatabase(firebaseUser)
                .flatMap { user: FirebaseUser ->
                    backupMgr.restoreFromStorage(user)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doFinally { }
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(disposable: Disposable) {
                        Log.d("restoreBackup", "onSubscribe")
                    }

                    override fun onNext(aBoolean: Boolean) {
                        Log.d("restoreBackup", "onNext")
                    }

                    // The success message is an HTML resource, shown through transformHtml.
                    override fun onComplete() {
                        Log.d("restoreBackup", "onComplete")
                        AlertDialog.Builder(this@SettingsActivity)
                            .setTitle(resources.getString(R.string.restore_success))
                            .setMessage(transformHtml(resources.getString(R.string.restore_success_message)))
                            .setPositiveButton(
                                resources.getString(R.string.yes)
                            ) { dialogInterface: DialogInterface?, i: Int -> }
                            .show()
                    }

                    override fun onError(throwable: Throwable) {
                        Log.d("restoreBackup", "onError")
                        Toast.makeText(
                            applicationContext, resources.getString(R.string.restore_failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
        }
    }

    /**
     * Mirrors restoreBackup with the steps reversed: storage then database. It needs a current
     * Firebase user and does nothing otherwise. The result is shown as a success or failure toast.
     */
    @SuppressLint("CheckResult")
    internal fun makeBackup() {
        auth.currentUser?.let { firebaseUser ->
            val backupMgr = BackupManager(this)
            // Backup goes storage first, then database, with the user the storage step emits
            // passed on.
            backupMgr.backupToStorage(firebaseUser)
                .flatMap { user: FirebaseUser ->
                    backupMgr.backupToDatabase(user)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doFinally { }
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(disposable: Disposable) {
                        Log.d("backupToStorage", "onSubscribe")
                    }

                    override fun onNext(isSuccess: Boolean) {
                        Log.d("backupToStorage", "onNext")
                    }

                    // An error from either step ends the chain here, so a storage failure means
                    // the database step never runs.
                    override fun onError(throwable: Throwable) {
                        Log.d("backupToStorage", "onError")
                        Toast.makeText(
                            applicationContext,
                            resources.getString(R.string.backup_failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    override fun onComplete() {
                        Log.d("backupToStorage", "onComplete")
                        Toast.makeText(
                            applicationContext,
                            resources.getString(R.string.backup_success),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
        }
    }

    /**
     * Only the two sign-in request codes are handled. Other results just go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("backupToStorage", "onActivityResult")
        if (requestCode == REQUEST_CODE_SIGN_IN_WITH_MAKE_BACKUP
            || requestCode == REQUEST_CODE_SIGN_IN_WITH_RESTORE_BACKUP
        ) {
            // getResult throws ApiException when Google sign-in failed or was cancelled; the catch
            // below ignores that, so nothing is shown.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // The Google account is exchanged for a Firebase sign-in, and on success the
                // action that needed the sign-in runs.
                task.getResult(ApiException::class.java)!!.let { account ->
                    firebaseAuthWithGoogle(account)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { }
                        .doFinally { }
                        .subscribe(object : SingleObserver<FirebaseUser> {
                            override fun onSubscribe(disposable: Disposable) {}
                            override fun onSuccess(user: FirebaseUser) {
                                Toast.makeText(
                                    this@SettingsActivity,
                                    user.email + resources.getString(R.string.signin_succeed),
                                    Toast.LENGTH_LONG
                                ).show()
                                // The request code given to startActivityForResult picks the
                                // action: code 1 runs makeBackup, code 2 runs restoreBackup.
                                if (requestCode == REQUEST_CODE_SIGN_IN_WITH_MAKE_BACKUP) {
                                    Log.d("backupToStorage", "makeBackup")
                                    makeBackup()
                                } else {
                                    Log.d("backupToStorage", "restoreBackup")
                                    restoreBackup()
                                }
                            }

                            // A failed Firebase credential sign-in only shows a toast, and the
                            // requested action is dropped.
                            override fun onError(throwable: Throwable) {
                                Toast.makeText(
                                    this@SettingsActivity,
                                    resources.getString(R.string.signin_failed),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        })
                }
            } catch (e: ApiException) {
                // サインイン失敗時は何もしない
            }
        }
    }

    /**
     * Turns the callback-based Firebase task into a Single that emits the signed-in user or an
     * Error.
     */
    private fun firebaseAuthWithGoogle(account: GoogleSignInAccount): Single<FirebaseUser> =
        Single.create { emitter: SingleEmitter<FirebaseUser> ->
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            // Registering the listener with the activity ties the callback to it and runs it on
            // the main thread.
            auth.signInWithCredential(credential)
                .addOnCompleteListener(this@SettingsActivity) { task ->
                    if (task.isSuccessful) {
                        // After a successful credential sign-in, Firebase has set the current
                        // user.
                        val user = auth.currentUser!!
                        emitter.onSuccess(user)
                    } else {
                        emitter.onError(Error("認証エラー"))
                    }
                }
        }

    /**
     * Reads all player names in player_id order. The result is empty if the table has no rows or
     * the query throws, and the database is closed in every case.
     */
    private fun getPlayerList(): ArrayList<String> {
        val db = BSBOpenHelper(applicationContext, dbName, null, dbVersion).readableDatabase
        val arrayList: ArrayList<String> = arrayListOf()
        try {
            // List positions follow player_id order, so position and id match only when the ids
            // run from 0 without gaps.
            val sql = """
                SELECT
                    name
                FROM Player ORDER BY player_id
            """.trimIndent()
            // SQL実行
            val cursor = db?.rawQuery(sql, null)
            cursor?.let {
                while (it.moveToNext()) {
                    arrayList.add(it.getString(0))
                }
                it.close()
            }
        } catch (e: Exception) {
            Log.e("getPlayerList", e.toString())
        } finally {
            db?.close()
        }
        return arrayList
    }

    /**
     * Rewrites the row whose player_id equals playerId: the name is replaced, the id stays the
     * same and hand is set to NULL. If no row matches, nothing changes. Errors are only logged.
     */
    private fun updatePlayerRecord(playerId: Int, name: String) {
        val db = BSBOpenHelper(applicationContext, dbName, null, dbVersion).writableDatabase
        try {
            val values = ContentValues().apply {
                put("name", name)
                put("player_id", playerId)
                putNull("hand")
            }
            // The id is an Int formatted into the where clause; the count of changed rows is
            // discarded.
            db?.update("Player", values, "player_id=$playerId", null)
        } catch (e: Exception) {
            Log.e("updatePlayerRecord", e.toString())
        } finally {
            db?.close()
        }
    }

    /**
     * Adds a Player row holding the empty-name placeholder and an empty hand. Errors are only
     * logged.
     */
    private fun insertPlayerRecord(playerNum:Int) {
        val db = BSBOpenHelper(applicationContext, dbName, null, dbVersion).writableDatabase
        try {
            // Called with the list size. Example: a list of 3 entries inserts player_id 2.
            val playerId = playerNum - 1
            val name = resources.getString(R.string.empty_name)
            val sql = """
                INSERT INTO "Player" ("player_id","name","hand") VALUES ("$playerId","$name","");
            """.trimIndent()
            db?.execSQL(sql)
        } catch (e: Exception) {
            Log.e("insertPlayerRecord", e.toString())
        } finally {
            db?.close()
        }
    }

    /**
     * Clears one player's game data but keeps the Player row, renamed to the empty-name
     * placeholder. Errors in any step are caught and logged.
     */
    private fun deletePlayerData(playerId: Int) {
        val db = BSBOpenHelper(applicationContext, dbName, null, dbVersion).writableDatabase
        try {
            // BattingResult rows go first, then Game rows, both matched by player_id.
            db?.delete("BattingResult", "player_id=?", arrayOf(playerId.toString()))
            db?.delete("Game", "player_id=?", arrayOf(playerId.toString()))
            val name = resources.getString(R.string.empty_name)
            // updatePlayerRecord opens and closes its own database connection.
            updatePlayerRecord(playerId, name)
        } catch (e: Exception) {
            Log.e("deletePlayerData", e.toString())
        } finally {
            db?.close()
        }
    }

    /**
     * Receives the outcome of each billing flow. On OK with a purchase list, every purchased
     * add-player item is consumed so it can be bought again. A player is added only after
     * consumption succeeds; pending purchases are skipped. Cancellation shows a toast; other codes
     * are only logged.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // 選手追加成功処理
            for (purchase in purchases) {
                Log.d("billingClient", "purchasesUpdatedListener==OK")
                // Only the first product id of each purchase is checked.
                if (purchase.products[0] == "bsb_item01_addplayer") {
                    Log.d("billingClient", "queryPurchasesAsync==OK")
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        // The purchase token identifies the purchase to consume; the consume
                        // result arrives in the listener below.
                        billingClient.consumeAsync(consumeParams,
                            ConsumeResponseListener { billingResult1, _ ->
                                if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                                    // Example: with 3 entries, a row with player_id 2 is inserted,
                                    // the new name goes in at index 2 so the 99 entry stays last,
                                    // and playerNum is stored as 4.
                                    Log.d("billingClient", "consumeAsync==OK")
                                    // 選手追加
                                    insertPlayerRecord(playerList.size)
                                    playerList.add(playerList.size - 1, resources.getString(R.string.empty_name))
                                    val editor = sharedPref.edit()
                                    editor?.putInt("playerNum", playerList.size)?.apply()
                                    // 成功表示
                                    handler.post {
                                        // Posting through handler shows the toast on the main
                                        // thread whatever thread the consume callback uses.
                                        Toast.makeText(
                                            this,
                                            resources.getString(R.string.add_player_success),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                } else {
                                    Log.d("billingClient", "consumeAsync==NG")
                                    // 失敗表示
                                    handler.post {
                                        Toast.makeText(
                                            this,
                                            resources.getString(R.string.add_player_failed),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            })
                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // キャンセルした場合の処理
            Log.d("billingClient", "purchasesUpdatedListener==USER_CANCELED")
            // Cancellation gets a toast posted to the main thread like the consume results; other
            // failure codes only log.
            handler.post {
                Toast.makeText(
                    this,
                    resources.getString(R.string.add_player_cancel),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // 失敗した場合の処理
            Log.d("billingClient", "purchasesUpdatedListener==OTHERS")
        }
    }

    /**
     * Closes the billing connection opened in onCreate when the activity is destroyed.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy: called")
        billingClient.endConnection()
        Log.d("billingClient", "billingClient.endConnection")
        super.onDestroy()
    }

    /**
     * Request codes for Google sign-in; onActivityResult uses them to tell which action to resume.
     */
    companion object {
        private const val REQUEST_CODE_SIGN_IN_WITH_MAKE_BACKUP = 1
        private const val REQUEST_CODE_SIGN_IN_WITH_RESTORE_BACKUP = 2
    }
}
