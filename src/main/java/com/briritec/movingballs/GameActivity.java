/*
 * Runs the game: onCreateScene builds a gravity-free physics world fenced by four static walls and
 * a scene of tagged labels and buttons, then turns on the accelerometer, whose readings become
 * gravity. Taps on buttons reach onAreaTouched, which either finishes the activity or calls
 * startLevel to replace the balls and holes. Balls and holes receive this activity, whose public
 * ball count, OnLevelComplete and OnLevelFailed methods form its outward side; the last two show
 * the end label with Continue or OK.
 */
package com.briritec.movingballs;

import android.graphics.Typeface;
import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.renralio.rollingballs.objects.*;
import com.renralio.rollingballs.utils.Tags;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.*;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/** The game: its menu and levels. */
public class GameActivity extends SimpleBaseGameActivity implements Scene.IOnAreaTouchListener {

	// The play bounds, walled in.
	public float left = 0, right = 480, bottom = 0, top = 720;
	PhysicsWorld physicsWorld;
	ITextureRegion whiteBallRegion, blueBallRegion, holeRegion, buttonRegion;
	Font font;
	Text nameLabel, levelLabel, endLabel;
	Button playButton, exitButton, continueButton, okButton;
	Hole[] holes = {};
	Ball[] balls = {};
	/**
	 * level is the last level started and is read by Continue and OK; ballsCount starts at the
	 * level's ball count and only DecreaseBallsCount lowers it.
	 */
	int level, ballsCount;

	public GameActivity() {
		super(480, 800); // the camera
	}

	@Override
	protected void onCreateResources() {
		whiteBallRegion = createTextureRegionFromAsset("white_ball.png");
		blueBallRegion = createTextureRegionFromAsset("blue_ball.png");
		holeRegion = createTextureRegionFromAsset("hole.png");
		buttonRegion = createTextureRegionFromAsset("button.png");
		font = new Font(Typeface.DEFAULT, 48);
	}

	@Override
	protected Scene onCreateScene() {
		// Gravity stays zero until the first accelerometer reading; with sleep off, resting balls
		// still react when it changes.
		physicsWorld = new PhysicsWorld(new Vector2(0, 0), false);
		// Walls 20 pixels thick just outside the play bounds.
		for (float[] wall : new float[][] {{240, -10, 520, 20}, {240, 730, 520, 20}, {-10, 360, 20, 760}, {490, 360, 20, 760}}) {
			// Rows are centre x, centre y, width and height: the bottom wall, 520 by 20 centred at
			// (240, -10), covers x -20 to 500 and y -20 to 0.
			PhysicsFactory.createBoxBody(physicsWorld, wall[0], wall[1], wall[2], wall[3], BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f));
		}
		scene = new Scene();
		scene.registerUpdateHandler(physicsWorld);
		nameLabel = addText(600, getString(R.string.app_name), Tags.NAME_LABEL);
		levelLabel = addText(760, "", Tags.LEVEL_LABEL);
		endLabel = addText(500, "", Tags.END_LABEL);
		playButton = addButton(400, "Play", Tags.PLAY_BUTTON);
		exitButton = addButton(280, "Exit", Tags.EXIT_BUTTON);
		continueButton = addButton(380, "Continue", Tags.CONTINUE_BUTTON);
		okButton = addButton(380, "OK", Tags.OK_BUTTON);
		setVisible(false, levelLabel, endLabel, continueButton, okButton);
		scene.setOnAreaTouchListener(this);
		enableAccelerationSensor();
		return scene;
	}

	<T extends Entity> T attach(T entity, int tag) {
		entity.setTag(tag);
		scene.attachChild(entity);
		return entity;
	}

	Text addText(float y, String text, int tag) {
		return attach(new Text(240, y, font, text, getVertexBufferObjectManager()), tag);
	}

	Button addButton(float y, String text, int tag) {
		Button button = attach(new Button(scene, 240, y, buttonRegion, font, text, getVertexBufferObjectManager()), tag);
		// The scene hit-tests only registered areas, so labels never reach onAreaTouched.
		scene.registerTouchArea(button);
		return button;
	}

	static void setVisible(boolean visible, Entity... entities) {
		for (Entity entity : entities) {
			entity.setVisible(visible);
		}
	}

	void startLevel(int n) {
		level = n;
		for (Ball ball : balls) {
			ball.Destroy();
		}
		for (Hole hole : holes) {
			hole.Destroy();
		}
		setVisible(false, nameLabel, playButton, exitButton, endLabel, continueButton, okButton);
		levelLabel.setVisible(true);
		levelLabel.setText("Level " + n);
		Hole still = new Hole(240, top - 100, holeRegion, getVertexBufferObjectManager(), this);
		// Levels 1 and 2 get one hole; from level 3 a second hole at mid-height is also given true
		// and 40 * n, which is 120 at level 3.
		holes = n < 3 ? new Hole[] {still} : new Hole[] {still, new Hole(240, top / 2, holeRegion, getVertexBufferObjectManager(), this, true, 40 * n)};
		for (Hole hole : holes) {
			attach(hole, Tags.HOLE).SetMaxDistance(20);
		}
		// Up to five white balls plus the blue last one: 2 balls at level 1 and 6 from level 5 on;
		// at level 1 they sit at x 160 and 320, 60 above the bottom.
		ballsCount = Math.min(n, 5) + 1;
		balls = new Ball[ballsCount];
		for (int i = 0; i < ballsCount; i++) {
			boolean blue = i == ballsCount - 1;
			balls[i] = attach(new Ball(left + (right - left) * (i + 1) / (ballsCount + 1), bottom + 60,
					blue ? blueBallRegion : whiteBallRegion, getVertexBufferObjectManager(), holes, this), blue ? Tags.BLUE_BALL : Tags.WHITE_BALL);
			balls[i].SetBody(0.5f);
		}
	}

	public PhysicsWorld getPhysicsWorld() {
		return physicsWorld;
	}

	public void DecreaseBallsCount() {
		ballsCount--;
	}

	public int GetBallsCount() {
		return ballsCount;
	}

	public void OnLevelComplete() {
		endLabel.setText("Level complete!");
		setVisible(true, endLabel, continueButton);
	}

	public void OnLevelFailed() {
		endLabel.setText("Level failed!");
		setVisible(true, endLabel, okButton);
	}

	// The accelerometer reads minus gravity.
	@Override
	public void onSensorChanged(SensorEvent event) {
		// A reading of (-5, -5) gives gravity (5, 5), which rolls balls right and up, since y
		// grows upward here; z is dropped.
		physicsWorld.setGravity(new Vector2(-event.values[0], -event.values[1]));
	}

	@Override
	public boolean onAreaTouched(MotionEvent event, Entity button) {
		// Hidden buttons stay registered, so visibility decides; returning false lets the scene
		// try another area.
		if (event.getAction() != MotionEvent.ACTION_UP || !button.isVisible()) {
			return false;
		}
		int tag = button.getTag();
		if (tag == Tags.EXIT_BUTTON) {
			finish();
		} else { // Play, Continue or OK
			startLevel(tag == Tags.PLAY_BUTTON ? 1 : tag == Tags.CONTINUE_BUTTON ? level + 1 : level);
		}
		return true;
	}
}
