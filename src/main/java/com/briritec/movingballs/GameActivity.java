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

/** The game: a menu, then levels in which tilting the phone rolls the balls into the holes. */
public class GameActivity extends SimpleBaseGameActivity implements Scene.IOnAreaTouchListener {

	// The play bounds, walled in.
	public float left = 0, right = 480, bottom = 0, top = 720;
	PhysicsWorld physicsWorld;
	ITextureRegion whiteBallRegion, blueBallRegion, holeRegion, buttonRegion;
	Font font;
	Scene scene;
	Text nameLabel, levelLabel, endLabel;
	Button playButton, exitButton, continueButton, okButton;
	Hole[] holes = {};
	Ball[] balls = {};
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
		physicsWorld = new PhysicsWorld(new Vector2(0, 0), false);
		float x = (left + right) / 2, y = (bottom + top) / 2, width = right - left + 40, height = top - bottom + 40;
		for (float[] wall : new float[][] {{x, bottom - 10, width, 20}, {x, top + 10, width, 20}, {left - 10, y, 20, height}, {right + 10, y, 20, height}}) {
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

	Text addText(float y, String text, int tag) {
		Text label = new Text(240, y, font, text, getVertexBufferObjectManager());
		label.setTag(tag);
		scene.attachChild(label);
		return label;
	}

	Button addButton(float y, String text, int tag) {
		Button button = new Button(scene, 240, y, buttonRegion, font, text, getVertexBufferObjectManager());
		button.setTag(tag);
		scene.attachChild(button);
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
		setVisible(true, levelLabel);
		levelLabel.setText("Level " + n);
		holes = new Hole[n < 3 ? 1 : 2];
		holes[0] = new Hole(240, top - 100, holeRegion, getVertexBufferObjectManager(), this);
		if (n >= 3) {
			holes[1] = new Hole(240, top / 2, holeRegion, getVertexBufferObjectManager(), this, true, 40 * n);
		}
		for (Hole hole : holes) {
			hole.SetMaxDistance(20);
			hole.setTag(Tags.HOLE);
			scene.attachChild(hole);
		}
		ballsCount = Math.min(n, 5) + 1;
		balls = new Ball[ballsCount];
		for (int i = 0; i < ballsCount; i++) {
			boolean blue = i == ballsCount - 1;
			balls[i] = new Ball(left + (right - left) * (i + 1) / (ballsCount + 1), bottom + 60,
					blue ? blueBallRegion : whiteBallRegion, getVertexBufferObjectManager(), holes, this);
			balls[i].setTag(blue ? Tags.BLUE_BALL : Tags.WHITE_BALL);
			balls[i].SetBody(0.5f);
			scene.attachChild(balls[i]);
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
		physicsWorld.setGravity(new Vector2(-event.values[0], -event.values[1]));
	}

	@Override
	public boolean onAreaTouched(MotionEvent event, Entity button) {
		if (event.getAction() != MotionEvent.ACTION_UP || !button.isVisible()) {
			return false;
		}
		int tag = button.getTag();
		if (tag == Tags.PLAY_BUTTON) {
			startLevel(1);
		} else if (tag == Tags.EXIT_BUTTON) {
			finish();
		} else if (tag == Tags.CONTINUE_BUTTON) {
			startLevel(level + 1);
		} else if (tag == Tags.OK_BUTTON) {
			startLevel(level);
		}
		return true;
	}
}
