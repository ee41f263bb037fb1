/*
 * Runs one level of a side-scrolling platform game inside a scene2d layer. buildLayout stacks the
 * draw groups, loads the tiled map into a Box2D world, creates the player, builds the touch HUD
 * and dialogs, and then either shows a gift dialog or starts the level. Each frame, a() passes the
 * held-direction flags to the player's controller. While input is unlocked and this layer tops the
 * popup stack, a() also steps physics, advances the actors and moves the camera and parallax
 * background after the player. inputLocked and levelFinished are the shared switches: pausing, the
 * guide, dialogs and the level's end set them, and startLevel clears them. Falling off the map
 * costs a life, and resetLevel restores the player and the platforms recorded at load time.
 */
package com.badlogic.gdx.home;

import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.helper.LabelFactory;
import com.badlogic.gdx.level.config.LevelLimitConfig;
import com.badlogic.gdx.helper.ParseUtils;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.helper.RandomUtils;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.listeners.TouchFeedbackListener;
import com.badlogic.gdx.managers.GameState;
import com.badlogic.gdx.q.PopupManager;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.managers.StageManager;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.platform.PlatformBridge;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.widgets.BitmapFontLabel;
import com.badlogic.gdx.widgets.ProgressMask;
import com.badlogic.gdx.dialog.GiftDialog;
import com.badlogic.gdx.dialog.ResultDialog;
import com.badlogic.gdx.dialog.ReviveDialog;
import com.badlogic.gdx.game.player.Collectible;
import com.badlogic.gdx.game.player.CrumblingPlatform;
import com.badlogic.gdx.game.player.GravityItem;
import com.badlogic.gdx.game.player.IntegrityCheck;
import com.badlogic.gdx.game.player.MovingPlatform;
import com.badlogic.gdx.game.player.Player;
import com.badlogic.gdx.game.player.PlayerBullet;
import com.badlogic.gdx.game.player.TimeItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Mid-game screen containing stage, HUD, and pause controls.
 */
public class GameLayer extends ManagedGroup {

    /**
     * Bottom edge of the on-screen control buttons. The guide hints reuse this value and
     * buttonSize, so their copies of the buttons land exactly over the real HUD buttons.
     */
    float buttonY = 135f;

    float buttonSize = 140f;
    /**
     * Respawn point. createPlayer captures it from the player's position once the player is
     * placed, and resetLevel moves the player back to it after a life is lost.
     */
    float startX;
    float startY;
    /**
     * Set once the win or lose sequence begins. showLevelComplete returns early while it is true,
     * so the celebration is built only once.
     */
    boolean transitioning = false;
    /**
     * Replaced by a fresh group on every showGuideStep call. Each guide step adds its own dim
     * layer and hint on top of the layer.
     */
    com.badlogic.gdx.scenes.scene2d.Group guideGroup;
    /**
     * Two copies of each background image sit side by side. moveBackground slides the A copy and
     * keeps the B copy glued to A's right edge, so the scrolling strip never shows a gap.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Image skyBgA, skyBgB;
    com.badlogic.gdx.scenes.scene2d.ui.Image mapBgA, mapBgB;

    // libGDX core
    World world;
    com.badlogic.gdx.graphics.g2d.Batch batch;
    Player player;
    com.badlogic.gdx.maps.tiled.TiledMap tiledMap;
    com.badlogic.gdx.j.MapLoader tiledLevel;
    com.badlogic.gdx.c.MapLevel mapLayer;

    com.badlogic.gdx.physics.box2d.Box2DDebugRenderer debugRenderer;
    com.badlogic.gdx.graphics.OrthographicCamera debugCamera;
    /**
     * While true, a() skips physics, actor updates and camera moves, and handleBack does not
     * pause. The pause, guide, win and lose paths set it, and startLevel clears it.
     */
    boolean inputLocked;
    float mapWidth, mapHeight;
    /**
     * Camera-centre clamp range in pixels, set in initLevel. For an 800-wide screen on a 2000-wide
     * map, the final X range is 400 to 1600.
     */
    float cameraMinX, cameraMaxX;
    float cameraMinY, cameraMaxY;
    /**
     * Draw order follows insertion order. Background comes first, then screenGroup, which holds
     * midGroup and the front, stage, HUD and UI groups, and overlayGroup comes last so the buttons
     * and HUD draw above the map.
     */
    com.badlogic.gdx.scenes.scene2d.Group backgroundGroup = new com.badlogic.gdx.scenes.scene2d.Group();
    com.badlogic.gdx.scenes.scene2d.Group midGroup = new com.badlogic.gdx.scenes.scene2d.Group();
    com.badlogic.gdx.scenes.scene2d.Group frontGroup = new com.badlogic.gdx.scenes.scene2d.Group();
    com.badlogic.gdx.scenes.scene2d.Group stageGroup = new com.badlogic.gdx.scenes.scene2d.Group();
    com.badlogic.gdx.scenes.scene2d.Group hudGroup = new com.badlogic.gdx.scenes.scene2d.Group();
    com.badlogic.gdx.scenes.scene2d.Group uiGroup = new com.badlogic.gdx.scenes.scene2d.Group();
    com.badlogic.gdx.scenes.scene2d.Group screenGroup = new com.badlogic.gdx.scenes.scene2d.Group();
    com.badlogic.gdx.scenes.scene2d.Group overlayGroup = new com.badlogic.gdx.scenes.scene2d.Group();

    // HUD buttons
    com.badlogic.gdx.scenes.scene2d.ui.Image pauseButton;
    com.badlogic.gdx.scenes.scene2d.ui.Image backButton;
    com.badlogic.gdx.scenes.scene2d.ui.Image forwardButton;
    com.badlogic.gdx.scenes.scene2d.ui.Image jumpButton;
    com.badlogic.gdx.scenes.scene2d.ui.Image bombButton;
    com.badlogic.gdx.scenes.scene2d.ui.Image bombButtonPressed;
    /**
     * Set by the touch listeners on the move areas and copied into the player's controller every
     * frame. Both are cleared on level start and on respawn so no stale press keeps the player
     * running.
     */
    boolean leftHeld, rightHeld;

    // HUD labels
    BitmapFontLabel lifeLabel;
    BitmapFontLabel bombLabel;
    BitmapFontLabel timeLabel;
    BitmapFontLabel coinLabel;

    // Game session state
    Map<Rectangle, CrumblingPlatform> platformSprites = new HashMap<Rectangle, CrumblingPlatform>();
    /**
     * Map objects keyed by the bounds they had when the level loaded. Two actors with identical
     * bounds share one key, and only the later of them is kept.
     */
    Map<Rectangle, MovingPlatform> gravityEntities = new HashMap<Rectangle, MovingPlatform>();
    /**
     * Multiplies both the actor delta and the physics step in a(). At 0.5, each frame advances the
     * world by 1/120 s instead of 1/60 s.
     */
    float timeScale = 1f;
    com.badlogic.gdx.scenes.scene2d.Group celebrationGroup;
    /**
     * While true, the held-direction flags are not forwarded, jumpPlayer does nothing and
     * fireBullet returns early.
     */
    boolean levelFinished;

    ResultDialog resultDialog;
    ReviveDialog reviveDialog;
    int levelNumber;
    String musicName;
    GiftDialog giftDialog;

    // Listeners
    private AnimationListener<com.badlogic.gdx.scenes.scene2d.Group> reviveClosedListener = new ReviveClosedListener(this);
    /**
     * The listener objects are built once with this layer, then handed to the dialogs, the player,
     * the world and the stage during setup.
     */
    private AnimationListener<Boolean> reviveResultListener = new ReviveResultListener(this);
    /**
     * Installed as the player's finish listener in createPlayer.
     */
    Callback deathListener = new ContinueAction(this);
    Callback resumeListener = new ResumeAction(this);
    com.badlogic.gdx.scenes.scene2d.InputListener keyListener = new KeyboardListener(this);
    /**
     * Both are attached to the Box2D world in initLevel, before any bodies are built, so every
     * contact created by the map and the player passes through them.
     */
    com.badlogic.gdx.physics.box2d.ContactFilter contactFilter = new CollisionFilter(this);
    com.badlogic.gdx.physics.box2d.ContactListener contactListener = new ContactDispatcher(this);

    private AnimationListener<GravityItem> gravityBonusListener = new GravityBonusListener(this);
    /**
     * Builds the screen in a fixed order. Groups and hierarchy come first. initLevel creates the
     * world and the player before buildHud reads player and GameState values for the labels.
     * registerTriggers needs the player to exist. The dialogs must exist before maybeShowGift,
     * because startLevel may run right away and a() ticks the dialogs whenever input is locked.
     */
    @Override
    public void buildLayout() {
        GameState.inMenu = false;
        SceneUtils.fillStage(this);
        // Transform is switched off on every group, so scene2d draws their children without
        // pushing a per-group transform. Moving midGroup still shifts all its children, because
        // that only changes a position.
        backgroundGroup.setTransform(false);
        screenGroup.setTransform(false);
        midGroup.setTransform(false);
        frontGroup.setTransform(false);
        stageGroup.setTransform(false);
        hudGroup.setTransform(false);
        uiGroup.setTransform(false);
        overlayGroup.setTransform(false);

        // screenGroup and overlayGroup are sized to the stage. midGroup is the one group that
        // updateCamera moves, so everything inside it scrolls with the camera while the overlay
        // stays fixed.
        addActor(backgroundGroup);
        addActor(screenGroup);
        SceneUtils.fillStage(screenGroup);
        screenGroup.addActor(midGroup);
        midGroup.addActor(frontGroup);
        midGroup.addActor(stageGroup);
        midGroup.addActor(hudGroup);
        midGroup.addActor(uiGroup);
        SceneUtils.fillStage(overlayGroup);
        addActor(overlayGroup);

        initLevel();
        buildHud();
        registerTriggers();
        // The key listener goes on the global stage, not on this actor. setParent takes it off
        // again when the layer is removed.
        StageManager.stage.addListener(keyListener);

        PlatformBridge.getInstance().onGameLayerOpened();
        // This runs after initLevel, so the finished-and-locked state overrides anything set
        // during loading until startLevel runs.
        resetLevelFlags();

        resultDialog = new ResultDialog();
        addActor(resultDialog);
        resultDialog.setPosition(getWidth() / 2f, getHeight() / 2f, 1);
        resultDialog.setVisible(false);
        // Closing the result dialog runs resumeListener. The revive dialog has separate listeners
        // for its close animation and for its yes or no result.
        resultDialog.closeListener = resumeListener;

        reviveDialog = new ReviveDialog();
        addActor(reviveDialog);
        reviveDialog.closeListener = reviveClosedListener;
        reviveDialog.resultListener = reviveResultListener;
        reviveDialog.setVisible(false);
        // May call startLevel synchronously. With a gift dialog shown, the start waits until
        // GiftClosedListener fires.
        maybeShowGift();

        SoundManager.playMusic(SoundPaths.worldMusic);
        // The current track name is stored in GameState so resetLevel can restart the same music
        // after a life is lost.
        musicName = SoundManager.getCurrentMusicName();
        GameState.currentMusic = musicName;

        PlatformBridge.onGameEnter();
        PlatformBridge.onGameReady();
    }


    protected void resetLevelFlags() {
        leftHeld = false;
        rightHeld = false;
        // Starts in the finished-and-locked state, so neither the frame update nor fireBullet acts
        // before startLevel clears both flags.
        levelFinished = true;
        inputLocked = true;
    }

    protected void maybeShowGift() {
        // A gift dialog is shown only from level 6 on, and only when the platform allows it.
        // Otherwise the level starts at once through startLevel.
        if (GameState.currentLevel >= 6 && PlatformBridge.canShowGift()) {
            giftDialog = new GiftDialog();
            giftDialog.setPlayer(player);
            addActor(giftDialog);
            giftDialog.show();
            // The hide listener is attached after show(). startLevel then runs only through this
            // listener once the dialog closes.
            giftDialog.setHideListener(new GiftClosedListener(this));
            return;
        }
        startLevel();
    }

    /**
     * Shows the tutorial overlay once, the first time a level is played.
     */
    private void checkUserGuide() {
        // The saved key holds the string "false" once the guide has been seen, and any other
        // stored value counts as not yet seen.
        if ("false".equals(SaveData.get().getString("userGuide_saveCheck"))) {
            return;
        }
        // The flag is written and saved before the first step appears, so leaving mid-guide does
        // not replay it on the next level.
        SaveData.get().putString("userGuide_saveCheck", "false");
        SaveData.save();

        IntegrityCheck.run();
        showGuideStep(1);
    }

    /**
     * Shows one step of the guide overlay (1 move, 2 jump, 3 bomb).
     */
    void showGuideStep(int step) {
        // Locks input, which freezes physics in a() until a later step or the final hint unlocks
        // it.
        inputLocked = true;
        guideGroup = new com.badlogic.gdx.scenes.scene2d.Group();
        guideGroup.setTransform(false);
        addActor(guideGroup);
        SceneUtils.fillStage(guideGroup);

        // A full-screen image tinted black at 70 percent alpha. Its GuideTouchBlocker listener
        // sits under the hint buttons, which are added after it and so receive touches first.
        com.badlogic.gdx.scenes.scene2d.ui.Image dim = SceneUtils.newFullScreenImage();
        dim.setColor(com.badlogic.gdx.graphics.Color.BLACK);
        dim.getColor().a = 0.7f;
        dim.addListener(new GuideTouchBlocker(this));
        IntegrityCheck.run();
        guideGroup.addActor(dim);

        // A step number other than 1 to 3 leaves only the dim layer on screen.
        switch (step) {
            case 1:
                showMoveHint();
                break;
            case 2:
                showJumpHint();
                break;
            case 3:
                showBombHint();
                break;
        }
    }

    // ---- User guide overlay ----

    private void showBombHint() {
        // A guide copy of the bomb button, sized and placed exactly as buildHud places the real
        // one. With align 20 (bottom-right), its right edge ends up at getWidth() - 80 - 140.
        com.badlogic.gdx.scenes.scene2d.ui.Image hint = SceneUtils.loadImage("dialog/hint_bomb.png");
        guideGroup.addActor(hint);
        hint.setPosition(getWidth() / 2f, getHeight() / 2f, 1);

        com.badlogic.gdx.scenes.scene2d.ui.Image bombBtn = SceneUtils.loadImage("dialog/zhidan-anjian1.png");
        guideGroup.addActor(bombBtn);
        bombBtn.setOrigin(1);
        bombBtn.setSize(buttonSize, buttonSize);
        bombBtn.setScaling(Scaling.fit);
        bombBtn.setPosition(getWidth() - 80 - bombBtn.getWidth(), buttonY, 20);

        bombBtn.addListener(new BombHintListener(this));
    }

    /**
     * Draws the jump hint and a copy of the jump button at the real button's spot. Align 20 puts
     * its bottom-right corner at (getWidth() - 50, buttonY).
     */
    private void showJumpHint() {
        com.badlogic.gdx.scenes.scene2d.ui.Image hint = SceneUtils.loadImage("dialog/hint_jump.png");
        guideGroup.addActor(hint);
        hint.setPosition(getWidth() / 2f, getHeight() / 2f, 1);

        com.badlogic.gdx.scenes.scene2d.ui.Image jumpBtn = SceneUtils.loadImage("dialog/tiaoyu-anjian.png");
        guideGroup.addActor(jumpBtn);
        jumpBtn.setOrigin(1);
        jumpBtn.setSize(buttonSize, buttonSize);
        jumpBtn.setScaling(Scaling.fit);
        jumpBtn.setPosition(getWidth() - 50, buttonY, 20);

        jumpBtn.addListener(new JumpHintListener(this));
        IntegrityCheck.run();
    }

    /**
     * Draws the move hint with copies of the back and forward buttons at their HUD positions. Each
     * copy gets its own listener, which the next guide step depends on.
     */
    private void showMoveHint() {
        com.badlogic.gdx.scenes.scene2d.ui.Image hint = SceneUtils.loadImage("dialog/hint_move.png");
        guideGroup.addActor(hint);
        hint.setPosition(getWidth() / 2f, getHeight() / 2f, 1);

        com.badlogic.gdx.scenes.scene2d.ui.Image backBtn = SceneUtils.loadImage("dialog/hou-anjian.png");
        guideGroup.addActor(backBtn);
        backBtn.setOrigin(1);
        backBtn.setSize(buttonSize, buttonSize);
        backBtn.setScaling(Scaling.fit);
        backBtn.setPosition(40, buttonY);
        backBtn.addListener(new BackHintListener(this));

        com.badlogic.gdx.scenes.scene2d.ui.Image fwdBtn = SceneUtils.loadImage("dialog/qian-anjian.png");
        guideGroup.addActor(fwdBtn);
        fwdBtn.setOrigin(1);
        fwdBtn.setSize(buttonSize, buttonSize);
        fwdBtn.setScaling(Scaling.fit);
        // Forward sits 40 units right of the back button's right edge. With the back button at
        // x=40 and 140 wide, forward starts at x=220.
        fwdBtn.setPosition(backBtn.getX() + backBtn.getWidth() + 40, buttonY);
        fwdBtn.addListener(new ForwardHintListener(this));

        IntegrityCheck.run();
    }

    // ---- Game control ----

    final void startLevel() {
        // The countdown refills to the full time limit read from the map, then both lock flags
        // drop so a() starts stepping physics. The guide runs last and, on the first play, locks
        // input again.
        GameState.timeLeft = GameState.timeLimit;
        levelFinished = false;
        inputLocked = false;
        checkUserGuide();
    }

    /**
     * Input is locked before the pause dialog appears, so the world stops stepping while it is
     * open.
     */
    final void pauseLevel() {
        inputLocked = true;
        resultDialog.setVisible(false);
        resultDialog.showPause();
    }

    // ---- Level complete ----

    private void showLevelComplete(int stars) {
        // Only the first call builds the celebration. Later calls, such as a second finish
        // contact, return at once.
        if (transitioning) return;
        transitioning = true;
        inputLocked = true;

        celebrationGroup = new com.badlogic.gdx.scenes.scene2d.Group();
        overlayGroup.addActor(celebrationGroup);
        celebrationGroup.setPosition(getWidth() / 2f, getHeight() / 2f);
        celebrationGroup.setTransform(false);

        com.badlogic.gdx.scenes.scene2d.ui.Image starBurst = SceneUtils.loadImage("dialog/diguang.png");
        celebrationGroup.addActor(starBurst);
        starBurst.setPosition(0f, 0f, 1);
        starBurst.setOrigin(1);
        starBurst.setScale(0f);
        // The burst grows from scale 0 to 1 in 0.2 s. It then pulses forever: alpha falls to 0.5
        // over 1 s and fades back in over 0.5 s.
        starBurst.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1f, 1f, 0.2f),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(-1,
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.5f, 1f),
                                com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(0.5f))
                )
        ));
        // SparkleSpawner runs as an action on the burst image, so it lives exactly as long as that
        // image.
        starBurst.addAction(new SparkleSpawner(this));
        IntegrityCheck.run();

        com.badlogic.gdx.scenes.scene2d.ui.Image completeText = SceneUtils.loadImage("dialog/level-complete.png");
        celebrationGroup.addActor(completeText);
        completeText.setPosition(0f, 0f, 1);
        completeText.setOrigin(1);
        completeText.setScale(0f);
        // The banner bounces in over 0.4 s and holds for 1 s, and only then does ShowWinAction
        // run. The result screen therefore appears about 1.4 s after the finish.
        completeText.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1f, 1f, 0.4f, com.badlogic.gdx.math.Interpolation.bounceOut),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1f),
                new ShowWinAction(this)
        ));
        IntegrityCheck.run();
    }

    // ---- Game over ----

    void showFailDialog(boolean timeout) {
        // Unlike the win path, this has no transitioning guard: each call shows the lose dialog
        // again and replays the game-over sound. The timeout flag is passed on to tell a time-out
        // apart from other losses.
        transitioning = true;
        inputLocked = true;
        resultDialog.setVisible(false);
        resultDialog.showLose(timeout);
        SoundManager.stopMusic();
        SoundManager.playSound(SoundPaths.gameOverSound);
    }

    /**
     * Each handler is registered with the object type it reacts to and is added to the player's
     * contact handler list.
     */
    private void registerTriggers() {
        player.getContactHandlers().add(new HintSignHandler(this, ObjectType.HintSign));
        player.getContactHandlers().add(new MaskZoneHandler(this, ObjectType.MaskZone));
        player.getContactHandlers().add(new FinishFlagHandler(this, ObjectType.FinishFlag));
    }

    /**
     * Returns without doing anything after the level ends, while the player is dead, or once the
     * world has been freed.
     */
    final void fireBullet() {
        if (levelFinished) return;
        if (player.isDead()) return;
        if (world == null) return;

        // The shot sound plays before the ammo check, so it is heard even when no bombs are left
        // and nothing is fired.
        SoundManager.playSound(SoundPaths.shotSound);
        if (GameState.bombs.getIntValue() <= 0) return;

        // One bomb is used per shot. With 1 left, the count drops to 0 and the next press produces
        // only the sound.
        GameState.bombs.subtract(1f);
        PlayerBullet proj = new PlayerBullet(world);
        stageGroup.addActor(proj);
        // Align 1 centres the bullet on the player's centre, and launch takes the player's facing
        // to pick its direction.
        proj.setPosition(player.getX() + player.getWidth() / 2f, player.getY() + player.getHeight() / 2f, 1);
        proj.launch(player.isFacingLeft());
        proj.applyVelocity();
    }

    // ---- HUD setup ----

    private void buildHud() {
        // Align 10 (top-left) pins the pause button 10 units from the top-left corner. Setting the
        // origin to the same corner makes the 0.7 scale shrink it toward that corner, so it stays
        // pinned.
        pauseButton = SceneUtils.loadImage("dialog/btn_pause.png");
        overlayGroup.addActor(pauseButton);
        pauseButton.setPosition(10, overlayGroup.getHeight() - 10, 10);
        pauseButton.addListener(new TouchFeedbackListener(new PauseClickListener(this)));
        pauseButton.setOrigin(10);
        pauseButton.setScale(0.7f);

        backButton = SceneUtils.loadImage("dialog/hou-anjian.png");
        overlayGroup.addActor(backButton);
        backButton.setOrigin(1);
        backButton.setPosition(40, buttonY);
        backButton.setScaling(Scaling.fit);
        backButton.setSize(buttonSize, buttonSize);
        backButton.getColor().a = 1f;

        // An invisible 200 by 300 actor widens the back button's touch zone. Align 16 puts its
        // right edge 20 units past the button's right edge, vertically centred on it. With the
        // button at 40..180, the area spans 0..200.
        com.badlogic.gdx.scenes.scene2d.Actor backTouchArea = new com.badlogic.gdx.scenes.scene2d.Actor();
        overlayGroup.addActor(backTouchArea);
        backTouchArea.setSize(200, 300);
        // The area is added after the button, so it is hit-tested first where the two overlap.
        backTouchArea.setPosition(backButton.getX() + backButton.getWidth() + 20, backButton.getY() + backButton.getHeight() / 2f, 16);
        backTouchArea.addListener(new BackBoxListener(this));
        backButton.addAction(new BackTintAction(this));

        forwardButton = SceneUtils.loadImage("dialog/qian-anjian.png");
        overlayGroup.addActor(forwardButton);
        forwardButton.setOrigin(1);
        forwardButton.setPosition(backButton.getX() + backButton.getWidth() + 40, buttonY);
        forwardButton.setScaling(Scaling.fit);
        forwardButton.setSize(buttonSize, buttonSize);
        forwardButton.getColor().a = 1f;

        com.badlogic.gdx.scenes.scene2d.Actor fwdTouchArea = new com.badlogic.gdx.scenes.scene2d.Actor();
        overlayGroup.addActor(fwdTouchArea);
        fwdTouchArea.setSize(200, 300);
        // Align 8 puts the forward area's left edge 20 units left of the forward button. With the
        // button at 220, the area starts at 200, exactly where the back area ends, so the two
        // zones meet without overlapping.
        fwdTouchArea.setPosition(forwardButton.getX() - 20, forwardButton.getY() + forwardButton.getHeight() / 2f, 8);
        fwdTouchArea.addListener(new ForwardBoxListener(this));
        forwardButton.addAction(new ForwardTintAction(this));

        jumpButton = SceneUtils.loadImage("dialog/tiaoyu-anjian.png");
        overlayGroup.addActor(jumpButton);
        jumpButton.setOrigin(1);
        // Align 20 puts the jump button's bottom-right corner at (getWidth() - 50, buttonY). On a
        // 1280-wide layer it spans 1090..1230.
        jumpButton.setPosition(getWidth() - 50, buttonY, 20);
        jumpButton.setScaling(Scaling.fit);
        jumpButton.setSize(buttonSize, buttonSize);
        jumpButton.getColor().a = 1f;

        jumpButton.addListener(new JumpButtonListener(this));

        bombButton = SceneUtils.loadImage("dialog/zhidan-anjian1.png");
        bombButtonPressed = SceneUtils.loadImage("dialog/zhidan-anjian2.png");
        overlayGroup.addActor(bombButton);
        overlayGroup.addActor(bombButtonPressed);
        bombButton.setOrigin(1);
        // Scales the bomb image so its width becomes 120 units. A 240-wide image gives a factor of
        // 0.5. The size set just below then overrides it with buttonSize.
        bombButton.setScale(120f / bombButton.getWidth());

        bombButtonPressed.setOrigin(1);
        bombButtonPressed.setVisible(false);
        bombButton.setScaling(Scaling.fit);
        bombButton.setSize(buttonSize, buttonSize);
        bombButtonPressed.setScaling(Scaling.fit);
        bombButtonPressed.setSize(buttonSize, buttonSize);
        bombButton.getColor().a = 1f;
        bombButtonPressed.getColor().a = 0.6f;
        // The right edge ends up at getWidth() - 80 - 140. On a 1280-wide layer the bomb button
        // spans 920..1060, leaving a 30-unit gap before the jump button. The pressed image is put
        // at the same lower-left corner, so the two swap in place.
        bombButton.setPosition(getWidth() - 80 - bombButton.getWidth(), buttonY, 20);
        bombButtonPressed.setPosition(bombButton.getX(), bombButton.getY());

        bombButton.addListener(new BombButtonListener(this));
        bombButton.addAction(new BombButtonSwapAction(this));

        com.badlogic.gdx.scenes.scene2d.Actor shopTouchArea = new com.badlogic.gdx.scenes.scene2d.Actor();
        addActor(shopTouchArea);
        shopTouchArea.addListener(new ShopButtonListener(this));

        lifeLabel = LabelFactory.createSlashDigitFont();
        bombLabel = LabelFactory.createSlashDigitFont();
        timeLabel = LabelFactory.createDigitFont();
        coinLabel = LabelFactory.createSlashDigitFont();
        lifeLabel.setText("9");
        bombLabel.setText("99/99");
        timeLabel.setText("999s");
        coinLabel.setText("999/999");
        lifeLabel.setAlign(8);
        bombLabel.setAlign(8);
        timeLabel.setAlign(8);
        coinLabel.setAlign(1);

        com.badlogic.gdx.scenes.scene2d.Group lifeGroup = new com.badlogic.gdx.scenes.scene2d.Group();
        // A nine-patch with 23-pixel left and right borders and no top or bottom split. It
        // stretches only horizontally to the width set below and keeps its rounded ends.
        com.badlogic.gdx.scenes.scene2d.ui.Image lifeBg = new com.badlogic.gdx.scenes.scene2d.ui.Image(new com.badlogic.gdx.graphics.g2d.NinePatch(SceneUtils.loadNearestSprite("dialog/box_upper.png"), 23, 23, 0, 0));
        lifeGroup.addActor(lifeBg);
        lifeBg.setWidth(110f);
        lifeBg.setX(15f);
        // The group width covers the background plus its 15-unit left offset, where the icon
        // overhangs. That gives 125 for life, 145 for bombs and 185 for coins.
        lifeGroup.setSize(lifeBg.getWidth() + lifeBg.getX(), lifeBg.getHeight());
        com.badlogic.gdx.scenes.scene2d.ui.Image lifeIcon = SceneUtils.loadImage("dialog/item_life.png");
        lifeGroup.addActor(lifeIcon);
        lifeIcon.setPosition(0, lifeGroup.getHeight() / 2f + 5, 8);
        lifeGroup.addActor(lifeLabel);
        lifeLabel.setPosition(lifeIcon.getX() + lifeIcon.getWidth() + 10, lifeBg.getHeight() / 2f + 2, 8);

        com.badlogic.gdx.scenes.scene2d.Group bombGroup = new com.badlogic.gdx.scenes.scene2d.Group();
        com.badlogic.gdx.scenes.scene2d.ui.Image bombBg = new com.badlogic.gdx.scenes.scene2d.ui.Image(new com.badlogic.gdx.graphics.g2d.NinePatch(SceneUtils.loadNearestSprite("dialog/box_upper.png"), 23, 23, 0, 0));
        bombGroup.addActor(bombBg);
        bombBg.setWidth(130f);
        bombBg.setX(15f);
        bombGroup.setSize(bombBg.getWidth() + bombBg.getX(), bombBg.getHeight());
        com.badlogic.gdx.scenes.scene2d.ui.Image bombIcon = SceneUtils.loadImage("dialog/item_bomb.png");
        bombGroup.addActor(bombIcon);
        bombIcon.setPosition(0, bombGroup.getHeight() / 2f + 5, 8);
        bombGroup.addActor(bombLabel);
        bombLabel.setPosition(bombIcon.getX() + bombIcon.getWidth() + 10, bombBg.getHeight() / 2f + 2, 8);
        com.badlogic.gdx.scenes.scene2d.Group coinGroup = new com.badlogic.gdx.scenes.scene2d.Group();
        com.badlogic.gdx.scenes.scene2d.ui.Image coinBg = new com.badlogic.gdx.scenes.scene2d.ui.Image(new com.badlogic.gdx.graphics.g2d.NinePatch(SceneUtils.loadNearestSprite("dialog/box_upper.png"), 23, 23, 0, 0));
        coinGroup.addActor(coinBg);
        coinBg.setWidth(170f);
        coinBg.setX(15f);
        coinGroup.setSize(coinBg.getWidth() + coinBg.getX(), coinBg.getHeight());
        com.badlogic.gdx.scenes.scene2d.ui.Image coinIcon = SceneUtils.loadImage("dialog/item_coin.png");
        coinGroup.addActor(coinIcon);
        coinIcon.setPosition(0, bombGroup.getHeight() / 2f + 5, 8);
        coinGroup.addActor(coinLabel);
        coinLabel.setPosition(coinIcon.getX() + coinIcon.getWidth() + 10, coinBg.getHeight() / 2f + 2, 8);

        com.badlogic.gdx.scenes.scene2d.Group timerGroup = new com.badlogic.gdx.scenes.scene2d.Group();
        overlayGroup.addActor(lifeGroup);
        overlayGroup.addActor(bombGroup);
        overlayGroup.addActor(coinGroup);
        overlayGroup.addActor(timerGroup);

        com.badlogic.gdx.scenes.scene2d.ui.Image timerIcon = SceneUtils.loadImage("dialog/time.png");
        timerGroup.addActor(timerIcon);
        timerGroup.addActor(timeLabel);
        // The timer group's width is taken from timeLabel while it still holds the "999s"
        // placeholder, before the real time is written further down.
        timeLabel.setPosition(timerIcon.getX() + timerIcon.getWidth(), timerIcon.getY());
        timerGroup.setSize(timeLabel.getX() + timeLabel.getWidth(), timerIcon.getHeight());
        // The top HUD row chains left to right from the pause button. It runs timer, then life
        // with a 20-unit gap, then bombs and coins with 15-unit gaps. The first two are
        // top-aligned 35 units below the top edge.
        timerGroup.setPosition(pauseButton.getX() + pauseButton.getWidth() + 20, getHeight() - 35f, 10);
        lifeGroup.setPosition(timerGroup.getX() + timerGroup.getWidth() + 20, getHeight() - 35f, 10);
        bombGroup.setPosition(lifeGroup.getX() + lifeGroup.getWidth() + 15, lifeGroup.getY());
        coinGroup.setPosition(bombGroup.getX() + bombGroup.getWidth() + 15, bombGroup.getY());

        // Each label gets its starting value here plus an action that keeps it current afterwards.
        // The timer shows whole seconds rounded down, so 29.7 becomes "29s".
        lifeLabel.setText(String.valueOf(GameState.lives.getIntValue()));
        lifeLabel.addAction(new LifeLabelUpdater(this));
        bombLabel.setText(ParseUtils.format("%d/%d", GameState.bombs.getIntValue(), GameState.maxBombs.getIntValue()));
        bombLabel.addAction(new BombLabelUpdater(this));
        timeLabel.setText(ParseUtils.format("%ds", (int) Math.floor(GameState.timeLeft)));
        timeLabel.addAction(new CountdownAction(this));
        coinLabel.setText(ParseUtils.format("%d/%d", 0, GameState.totalCoins));
        coinLabel.addAction(new CoinLabelUpdater(this));

        com.badlogic.gdx.scenes.scene2d.Group shieldItem = createItemIcon(ItemType.Shield);
        com.badlogic.gdx.scenes.scene2d.Group magnetItem = createItemIcon(ItemType.Magnet);
        com.badlogic.gdx.scenes.scene2d.Group jumpShoesItem = createItemIcon(ItemType.JumpShoes);
        com.badlogic.gdx.scenes.scene2d.Group speedShoesItem = createItemIcon(ItemType.SpeedShoes);
        float startX = coinGroup.getX() + coinGroup.getWidth() + 30;
        com.badlogic.gdx.scenes.scene2d.Group[] itemGroups = {shieldItem, magnetItem, jumpShoesItem, speedShoesItem};
        // Item icons start 30 units right of the coin box, each one step of width + 10 further on.
        // Icons 80 wide land at offsets 0, 90, 180 and 270, top-aligned 15 units below the top.
        for (int i = 0; i < itemGroups.length; i++) {
            com.badlogic.gdx.scenes.scene2d.Group item = itemGroups[i];
            overlayGroup.addActor(item);
            item.setPosition(startX + (item.getWidth() + 10) * i, getHeight() - 15, 10);
        }

    }

    /**
     * Builds one balloon-framed item slot. It holds the item image, a half-transparent black mask
     * that starts at progress 0, and a seconds label. ItemProgressAction on the background
     * receives the mask and label and drives them.
     */
    private com.badlogic.gdx.scenes.scene2d.Group createItemIcon(ItemType itemType) {
        com.badlogic.gdx.scenes.scene2d.Group group = new com.badlogic.gdx.scenes.scene2d.Group();
        com.badlogic.gdx.scenes.scene2d.ui.Image bg = SceneUtils.loadImage("dialog/box_balloon.png");
        group.addActor(bg);
        group.setSize(bg.getWidth(), bg.getHeight());

        String iconPath;
        switch (itemType) {
            case JumpShoes:
                iconPath = "dialog/item_jump_shoes.png";
                break;
            case Magnet:
                iconPath = "dialog/item_magnet.png";
                break;
            case Shield:
                iconPath = "dialog/item_shield.png";
                break;
            case SpeedShoes:
                iconPath = "dialog/item_speed_shoes.png";
                break;
            // A type without an image mapped here gets a bare background with no mask, label or
            // progress action.
            default:
                return group;
        }

        com.badlogic.gdx.scenes.scene2d.ui.Image icon = SceneUtils.loadImage(iconPath);
        group.addActor(icon);
        icon.setPosition(group.getWidth() / 2f, group.getHeight() / 2f, 1);

        ProgressMask overlay = new ProgressMask(SceneUtils.loadNearestSprite("dialog/daoju-zezhao.png"), ProgressMask.Direction.Vertical);
        overlay.setColor(com.badlogic.gdx.graphics.Color.BLACK);
        overlay.getColor().a = 0.5f;
        group.addActor(overlay);
        overlay.setProgress(0f);
        // Align 2 (top) puts the mask's top edge at the background's top centre.
        overlay.setPosition(bg.getX() + bg.getWidth() / 2f, bg.getY() + bg.getHeight(), 2);

        // Because the mask is top-aligned to the background, this value works out to the
        // background's top edge.
        float bottomY = overlay.getY() + overlay.getHeight();
        BitmapFontLabel label = LabelFactory.createDigitFont();
        group.addActor(label);
        label.setText("99s");
        label.setPosition(group.getWidth() / 2f, group.getHeight() / 2f, 1);
        label.setAlign(1);

        bg.addAction(new ItemProgressAction(this, itemType, overlay, label, bottomY));

        bg.a(0f);
        return group;
    }

    /**
     * Jump presses are ignored once the level has ended.
     */
    final void jumpPlayer() {
        if (!levelFinished) {
            player.jump();
        }
    }

    /**
     * Runs at the end of initLevel, after the player exists, since several items write durations
     * onto the player. It also overrides the default bomb and life counts set at the start of
     * initLevel.
     */
    private void applyAllItems() {
        for (ItemType item : ItemType.values()) {
            applyItem(item);
        }
    }

    /**
     * Level 0 means not upgraded and uses the base value. Level n reads values[n - 1], so level 2
     * takes the second entry. Diamond is skipped, and any other unlisted type passes through the
     * switch unchanged.
     */
    private void applyItem(ItemType item) {
        if (item == ItemType.Diamond) return;

        LevelLimitConfig itemDef = item.getConfig();
        int level = SaveData.getItem(item).getLevel();
        int value;
        if (level > 0) {
            value = itemDef.getValues()[level - 1];
        } else {
            value = itemDef.getBase();
        }

        switch (item) {
            case Bomb:
                GameState.maxBombs.setValue((float) value);
                GameState.bombs.setValue((float) value);
                break;
            case Magnet:
                player.setMagnetDuration((float) value);
                break;
            case Life:
                GameState.lives.setValue(value);
                break;
            case SpeedShoes:
                player.setSpeedDuration((float) value);
                break;
            case JumpShoes:
                player.setJumpShoesDuration((float) value);
                break;
            case Shield:
                player.setShieldDuration(value);
                break;
            case Time:
                TimeItem.timeBonus = value;
                break;
        }
    }

    /**
     * Loads the current level, rebuilds map objects, and re-creates the player.
     */
    private void initLevel() {
        // The session counters are zeroed or set to their defaults (5 of 5 bombs, 3 lives) before
        // anything else. applyAllItems may raise them at the end.
        levelNumber = GameState.currentLevel;
        transitioning = false;
        GameState.playing = true;
        GameState.totalScore = 0;
        GameState.coins.setValue(0f);
        GameState.bombs.setValue(5f);
        GameState.maxBombs.setValue(5f);
        GameState.lives.setValue(3f);
        GameState.reset();

        GameState.bonusListener = gravityBonusListener;
        // The shared camera is sized to screenGroup, which buildLayout already filled to the stage
        // before calling this method.
        GameState.camera = new com.badlogic.gdx.graphics.OrthographicCamera(screenGroup.getWidth(), screenGroup.getHeight());

        skyBgA = SceneUtils.loadImage("xpic/sky_bg.png");
        skyBgB = SceneUtils.loadImage("xpic/sky_bg.png");
        skyBgA.setScaling(Scaling.fill);
        skyBgB.setScaling(Scaling.fill);
        skyBgA.setSize(getWidth(), getHeight());
        skyBgB.setSize(getWidth(), getHeight());
        backgroundGroup.addActor(skyBgA);
        backgroundGroup.addActor(skyBgB);
        // The second sky copy starts just right of the first. moveBackground repositions both on
        // every camera update.
        skyBgB.setPosition(skyBgA.getX() + skyBgA.getWidth(), 0f);

        mapBgA = SceneUtils.loadImage("xpic/map_center_bg_1.png");
        mapBgB = SceneUtils.loadImage("xpic/map_center_bg_1.png");
        backgroundGroup.addActor(mapBgA);
        backgroundGroup.addActor(mapBgB);
        mapBgA.setY(10f);
        mapBgB.setPosition(mapBgA.getX() + mapBgA.getWidth(), mapBgA.getY());

        com.badlogic.gdx.scenes.scene2d.ui.Image cloud = SceneUtils.loadImage("xpic/cloud_1.png");
        backgroundGroup.addActor(cloud);
        cloud.setY(RandomUtils.randomFloat(0, getHeight() - cloud.getHeight()));
        cloud.setX(0f);
        // The first cloud drifts left by its own width over 50 s, then jumps to x = width and
        // repeats. Its y is random between 0 and the layer height minus the cloud height.
        cloud.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(-1,
                com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(-cloud.getWidth(), 0, 50),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(cloud.getWidth(), cloud.getY())
                )
        ));

        com.badlogic.gdx.scenes.scene2d.ui.Image cloud2 = SceneUtils.loadImage("xpic/cloud_1.png");
        backgroundGroup.addActor(cloud2);
        cloud2.setPosition(cloud.getX() + cloud.getWidth(), cloud.getY());
        // The second cloud covers twice the distance in twice the time, so it moves at the same
        // speed as the first. Its return point was captured at creation as the first cloud's
        // width.
        cloud2.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(-1,
                com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(-cloud2.getWidth() * 2, 0, 100),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(cloud2.getX(), cloud.getY())
                )
        ));

        // Level 7 loads tmx/Level_7.tmx.
        String mapFile = ParseUtils.format("tmx/Level_%d.tmx", levelNumber);
        tiledMap = new com.badlogic.gdx.i.AssetTmxMapLoader().load(mapFile);
        // Gravity comes from WorldScale, and the second argument lets resting bodies sleep. The
        // filter and listener are attached before loadMapData and the body builders run.
        world = new World(new Vector2(0, WorldScale.gravity), true);
        world.setContactFilter(contactFilter);
        world.setContactListener(contactListener);

        loadMapData();

        // The time limit is read from the freshly parsed map, so loadMapData must run before this
        // line.
        GameState.timeLimit = tiledLevel.getTimeLimit();
        GameState.timeLeft = GameState.timeLimit;
        batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
        mapLayer = new com.badlogic.gdx.c.MapLevel(tiledLevel, batch, world);
        mapLayer.buildBodies();
        stageGroup.addActor(mapLayer);
        mapWidth = mapLayer.getWidth();
        mapHeight = mapLayer.getHeight();

        // These bounds use the map layer size. cameraMaxX is set again further down from the tiled
        // level's width, and that later value is the one updateCamera uses.
        cameraMaxX = mapWidth - screenGroup.getWidth();
        cameraMaxY = mapHeight - screenGroup.getHeight() / 2f;


        System.out.println("Level [" + levelNumber + "] totalScore:" + GameState.totalScore);
        // Adds a 10-unit-wide static wall spanning x from -10 to 0, twice the map height tall,
        // along the map's left edge.
        createStaticBox(world, -10, 0, 10, mapLayer.getHeight() * 2f);
        GameState.camera.position.set(screenGroup.getWidth() / 2f, screenGroup.getHeight() / 2f, 0f);
        GameState.camera.update();

        debugRenderer = new com.badlogic.gdx.physics.box2d.Box2DDebugRenderer();
        debugCamera = new com.badlogic.gdx.graphics.OrthographicCamera(
                WorldScale.toWorld(GameState.camera.viewportWidth),
                WorldScale.toWorld(GameState.camera.viewportHeight)
        );

        // The smallest camera centre is half the layer size, so the camera never shows space left
        // of or below the map origin.
        cameraMinX = getWidth() / 2f;
        cameraMaxX = tiledLevel.getMapWidth() - getWidth() / 2f;
        cameraMinY = getHeight() / 2f;

        moveBackground(midGroup.getX());
        debugCamera.position.set(
                WorldScale.toWorld(GameState.camera.position.x),
                WorldScale.toWorld(GameState.camera.position.y),
                0f
        );
        debugCamera.update();


        // Uses the map's start point, shifted 27 units right, only when both coordinates exceed
        // 10. Otherwise the player starts at (160, 160).
        if (tiledLevel.getStartX() > 10 && tiledLevel.getStartY() > 10) {
            createPlayer(tiledLevel.getStartX() + 27, tiledLevel.getStartY());
        } else {
            createPlayer(160, 160);
        }

        stageGroup.addActor(player);
        updateCamera();
        // Reset to 0 before the map objects are built. buildHud, which runs after this method,
        // shows this value as the coin label's total.
        GameState.totalCoins = 0;
        mapLayer.buildObjects(stageGroup, player);
        tiledLevel.spawnElements(world, stageGroup, 0f, 0f, player);
        // Falling and crumbling platforms leave their places in play; resetLevel puts them back
        // where they first stood.
        for (com.badlogic.gdx.scenes.scene2d.Actor actor : stageGroup.getChildren()) {
            // The bounds are captured right after spawning, before any physics step, so they are
            // the positions resetLevel later restores.
            Rectangle bounds = new Rectangle(actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight());
            // Only moving platforms in Gravity mode are recorded. Moving platforms in other modes
            // are not restored on respawn.
            if (actor instanceof MovingPlatform && ((MovingPlatform) actor).getMode() == MovingPlatform.MoveMode.Gravity) {
                gravityEntities.put(bounds, (MovingPlatform) actor);
            } else if (actor instanceof CrumblingPlatform) {
                platformSprites.put(bounds, (CrumblingPlatform) actor);
            }
        }
        // The map's render actor goes into hudGroup, which is added after stageGroup and so draws
        // above the player and objects.
        hudGroup.addActor(mapLayer.getRenderActor());

        // Enable nearest-neighbor filtering for crisp tile edges
        for (com.badlogic.gdx.maps.tiled.TiledMapTileSet layer : tiledMap.getTileSets()) {
            // Only the texture of each non-empty tile set's first tile gets the nearest filter.
            if (layer.iterator().hasNext()) {
                layer.iterator().next().getTextureRegion().getTexture()
                        .setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Nearest, com.badlogic.gdx.graphics.Texture.TextureFilter.Nearest);
            }
        }

        applyAllItems();
    }

    /**
     * Back pauses the level only while play is running. While a dialog, the guide or the end
     * sequence holds the lock, the press is ignored.
     */
    @Override
    protected boolean handleBack() {
        if (!inputLocked) {
            pauseLevel();
        }
        return false;
    }

    private void loadMapData() {
        tiledLevel = new com.badlogic.gdx.j.MapLoader(tiledMap);
    }

    /**
     * Align 4 (bottom) places the player's bottom-centre at the given point. The resulting corner
     * is then stored as the respawn point.
     */
    private void createPlayer(float worldX, float worldY) {
        player = new Player(world);
        player.setPosition(worldX, worldY, 4);
        player.createBody();
        player.setFinishListener(deathListener);
        startX = player.getX();
        startY = player.getY();
    }

    /**
     * Builds one static box from pixel coordinates. Its fixture has zero friction and carries a
     * StagePhysic collider holding the box's pixel rectangle.
     */
    public Body createStaticBox(World world, float x, float y, float width, float height) {
        com.badlogic.gdx.physics.box2d.BodyDef bodyDef = new com.badlogic.gdx.physics.box2d.BodyDef();
        bodyDef.type = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;
        // Box2D boxes are positioned by their center and sized by half-extents in meters. A box at
        // x=-10 with width 10 has its center at toWorld(-10) + toWorld(10)/2.
        float halfW = WorldScale.toWorld(width) / 2;
        float halfH = WorldScale.toWorld(height) / 2;
        bodyDef.position.set(WorldScale.toWorld(x) + halfW, WorldScale.toWorld(y) + halfH);

        com.badlogic.gdx.physics.box2d.FixtureDef fixtureDef = new com.badlogic.gdx.physics.box2d.FixtureDef();
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfW, halfH);
        fixtureDef.shape = shape;

        Body body = world.createBody(bodyDef);
        Fixture fixture = body.createFixture(fixtureDef);
        fixture.setFriction(0f);
        Rectangle bounds = new Rectangle(x, y, width, height);
        fixture.setUserData(new com.badlogic.gdx.j.BasicCollider(ObjectType.StagePhysic, bounds));
        // Box2D copies the shape into the fixture, so the shape can be disposed right after
        // createFixture.
        shape.dispose();
        return body;
    }

    /**
     * The argument is the camera's left edge in map pixels. Until that passes half the screen
     * width, both strips sit at 0.
     */
    private void moveBackground(float playerX) {
        float parallaxDelay = 8f;
        float centerX = screenGroup.getWidth() / 2f;
        if (playerX < centerX) {
            skyBgA.setX(0f);
            mapBgA.setX(0f);
        } else {
            // Sky moves at 1/8 and the map band at 1/4 of the offset. Java's % keeps the sign, so
            // x stays in (-width, 0]. With an offset of -800 and a 1000-wide image, sky sits at
            // -100 and the band at -200.
            float backgroundOffset = -(playerX - centerX);
            skyBgA.setX((backgroundOffset / parallaxDelay) % skyBgA.getWidth());
            mapBgA.setX((backgroundOffset / (parallaxDelay / 2)) % mapBgA.getWidth());
        }
        // The B copies overlap A by one pixel, which hides any seam from fractional positions.
        mapBgB.setX(mapBgA.getX() + mapBgA.getWidth() - 1f);
        skyBgB.setX(skyBgA.getX() + skyBgA.getWidth() - 1f);
    }

    /**
     * Puts the player back at the start point after losing a life and restores the map objects.
     */
    final void resetLevel() {
        // Music restarts only when a track name was recorded in buildLayout.
        if (GameState.currentMusic != null && !GameState.currentMusic.isEmpty()) {
            SoundManager.playMusic(GameState.currentMusic);
        }

        leftHeld = false;
        rightHeld = false;
        // The player is re-added and gets a fresh body at the stored start point before revive.
        // The z-index beyond the child count moves the player to the top of its parent.
        stageGroup.addActor(player);
        mapLayer.showAllLayers();
        player.setPosition(startX, startY);
        player.createBody();
        player.revive();
        player.setHurt(3f);
        player.setZIndex(player.getParent().getChildren().size + 1);
        // Bombs are refilled to the maximum only when fewer than 3 remain. With a max of 5,
        // holding 2 gives 5, while holding 3 stays at 3.
        if (GameState.bombs.getIntValue() < 3) {
            GameState.bombs.setValue(GameState.maxBombs.getIntValue());
        }

        // Each respawn adds 30 s to the remaining time rather than resetting it.
        GameState.timeLeft += 30f;
        // Each recorded platform is destroyed, re-added and centred on the middle of its load-time
        // bounds, since align 1 places by centre, then given a new body.
        for (Rectangle bounds : platformSprites.keySet()) {
            CrumblingPlatform platform = platformSprites.get(bounds);
            platform.destroy();
            stageGroup.addActor(platform);
            platform.setPosition(bounds.x + bounds.width / 2f, bounds.y + bounds.height / 2f, 1);
            platform.createBody();
        }
        // Gravity platforms are treated the same way and restarted in Gravity mode.
        for (Rectangle bounds : gravityEntities.keySet()) {
            MovingPlatform entity = gravityEntities.get(bounds);
            entity.destroy();
            entity.setPosition(bounds.x + bounds.width / 2f, bounds.y + bounds.height / 2f, 1);
            entity.start(MovingPlatform.MoveMode.Gravity);
            stageGroup.addActor(entity);
        }

        PlatformBridge.logEvent("GameLayer", ParseUtils.format("reliveonlevel%d", GameState.currentLevel));
    }

    /**
     * The revive flow is queued as an action on this layer instead of running immediately.
     */
    final void showContinueDialog() {
        addAction(SceneUtils.toAction(new ReviveAction(this)));
    }

    /**
     * Clearing timeLabel's actions stops the countdown, so the timer cannot run out after the
     * finish.
     */
    final void onLevelFinish() {
        levelFinished = true;
        timeLabel.clearActions();
        onLevelPassed();
    }

    private void onLevelPassed() {
        // Stars are only ever raised. A level already rated higher keeps its rating.
        if (1 > SaveData.get().getStars(GameState.currentLevel)) {
            SaveData.get().setStars(GameState.currentLevel, 1);
        }
        PlatformBridge.logEvent("GameLayer", ParseUtils.format("passlevel%d", GameState.currentLevel));
        showLevelComplete(1);
    }

    // Camera follows the player, clamped to the map bounds; falling below the map costs a life.
    private void updateCamera() {
        // Does nothing while the player has no physics body.
        if (player.getBody() == null) return;

        // The fall limit sits 1.5 player-heights below y = 0, converted to meters. A 60-unit-tall
        // player is lost once its body drops below -toWorld(90). With 1 life left, the count drops
        // to 0 and the player respawns. With 0, the death animation plays.
        if (player.getBody().getPosition().y < -WorldScale.toWorld(player.getHeight() * 1.5f)) {
            if (GameState.lives.getIntValue() > 0) {
                GameState.lives.subtract(1f);
                resetLevel();
            } else {
                player.playDeathAnimation();
            }
            return;
        }
        // The X clamp applies the max bound before the min, so on a map narrower than the screen
        // the minimum wins. The Y clamp applies the min first, so the maximum wins there.
        float targetX = player.getX();
        targetX = Math.min(cameraMaxX, targetX);
        float camX = Math.max(cameraMinX, targetX);
        float targetY = player.getY();
        targetY = Math.max(cameraMinY, targetY);
        float camY = Math.min(cameraMaxY, targetY);
        GameState.camera.position.set(camX, camY, 0f);
        GameState.camera.update();

        // midGroup moves opposite the camera. With the camera centre at x=1000 on an 800-wide
        // screen, midGroup sits at x=-600.
        midGroup.setPosition(
                -camX + screenGroup.getWidth() / 2f,
                -camY + screenGroup.getHeight() / 2f
        );
        // -midGroup.getX() equals the camera centre minus half the screen width, which is the left
        // edge of the view in map pixels.
        moveBackground(-midGroup.getX());

        // Keeps the player drawn above every other child of stageGroup, including bullets added
        // later.
        player.setZIndex(stageGroup.getChildren().size);

        // The debug camera mirrors the main camera in Box2D meters, so debug outlines line up with
        // the sprites.
        debugCamera.position.set(
                WorldScale.toWorld(GameState.camera.position.x),
                WorldScale.toWorld(GameState.camera.position.y),
                0f
        );
        debugCamera.update();
    }

    @Override
    protected void setParent(com.badlogic.gdx.scenes.scene2d.Group parent) {
        super.setParent(parent);
        // Being removed from a parent frees the level's native resources at once, and takes the
        // key listener off the global stage so no key reaches the freed level.
        if (parent == null) {
            StageManager.stage.removeListener(keyListener);
            d();
        }
    }

    /**
     * Null-checks each resource and clears the field after releasing it, so repeated calls from
     * setParent and finalize release each one only once.
     */
    @Override
    public void d() {
        if (batch != null) {
            batch.d();
            batch = null;
        }
        if (world != null) {
            world.dispose();
            world = null;
        }
        if (tiledMap != null) {
            tiledMap.dispose();
            tiledMap = null;
        }
        if (debugRenderer != null) {
            debugRenderer.dispose();
            debugRenderer = null;
        }
        System.out.println("GameLayerDisposed..");
    }

    /**
     * Calls d() as a last resort if the layer was never detached. Because d() clears its fields, a
     * second call does nothing.
     */
    @Override
    protected void finalize() throws Throwable {
        d();
        super.finalize();
    }

    /**
     * Per-frame update for this layer, called with the frame delta.
     */
    @Override
    public void a(float delta) {
        // The actor delta is scaled by timeScale.
        float dt = delta * timeScale;
        // Held directions are copied every frame, even while input is locked, until the level is
        // finished.
        if (!levelFinished) {
            player.getController().setLeftFlag(leftHeld);
            player.getController().setMovingRight(rightHeld);
        }

        // Nothing advances while another popup sits above this layer.
        if (PopupManager.peek() == this) {
            // While locked, the layer's own superclass update is skipped. The celebration, both
            // dialogs and any gift dialog are advanced here one by one instead.
            if (inputLocked) {
                if (celebrationGroup != null) {
                    celebrationGroup.a(dt);
                }
                resultDialog.a(dt);
                reviveDialog.a(dt);
                if (giftDialog != null) {
                    giftDialog.a(dt);
                }
            } else {
                // Physics runs at a fixed 60 Hz step, scaled by timeScale.
                float stepTime = 1f / 60f;
                // The step is fixed at 1/60 s regardless of delta, with 10 velocity and 6 position
                // iterations. Actor updates and the camera follow in the same frame.
                world.step(stepTime * timeScale, 10, 6);
                super.a(dt);
                updateCamera();
            }
        }
    }

    /**
     * Draws the scene normally. When the debug flag is on, it also overlays the Box2D outlines
     * using the meter-scaled debug camera.
     */
    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (SoundPaths.debugDraw) {
            // The sprite batch is ended before the debug renderer draws and is restarted
            // afterwards, so the rest of the stage can keep drawing with it.
            batch.end();
            debugRenderer.render(world, debugCamera.combined);
            batch.begin();
        }
    }
}
