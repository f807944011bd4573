package com.briritec.movingballs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.hardware.*;
import android.view.*;

import com.renralio.rollingballs.objects.*;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ScaleModifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MovingBallsTest {
	Context app = RuntimeEnvironment.getApplication();
	SharedPreferences preferences = app.getSharedPreferences("com.briritec.movingballs", 0);
	Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	GameActivity game;

	void assertOpensGame(PrivacyActivity privacy) {
		assertTrue(privacy.isFinishing());
		assertEquals(GameActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
	}

	void start(int level) {
		// This must come before setupActivity, since onCreate asks for the default accelerometer
		// when it enables the sensor.
		shadowOf(app.getSystemService(SensorManager.class)).addSensor(accelerometer);
		game = Robolectric.setupActivity(GameActivity.class);
		if (level > 0) {
			game.startLevel(level);
		}
	}

	void frames(int millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void tap(Entity at) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// Inverts the stub's mapping: x scales by view width / 480 and y flips, so an entity at
		// (240, 400) is tapped at the view's centre.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.getX() / 480 * view.getWidth(), (1 - at.getY() / 800) * view.getHeight(), 0));
	}

	void drop(Ball ball, Hole hole, float offset) {
		// Positions are in metres at 32 pixels each; the offset moves right and down, and 32 ms
		// runs two frames.
		ball.GetBody().setTransform((hole.getX() + offset) / 32, (hole.getY() - offset) / 32, 0);
		frames(32);
	}

	@Test
	public void firstLaunchShowsThePolicyAndStartOpensTheGameMenu() {
		var privacy = Robolectric.setupActivity(PrivacyActivity.class);
		assertEquals(privacy.getString(R.string.privacy_policy), privacy.privacytext.getUrls()[0].getURL());
		privacy.getstart.performClick();
		assertTrue(preferences.getBoolean("privacycheck", false));
		assertOpensGame(privacy);
		start(0);
		assertEquals("Moving Balls", game.nameLabel.getText());
		tap(game.exitButton);
		assertTrue(game.isFinishing());
	}

	@Test
	public void laterLaunchHidesTheConsentAndOpensTheGameAfterTheWait() {
		preferences.edit().putBoolean("privacycheck", true).commit();
		// AsyncTask work runs inline during setup, so no background wait is left before the
		// checks.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		var privacy = Robolectric.setupActivity(PrivacyActivity.class);
		assertFalse(privacy.getstart.isShown());
		assertOpensGame(privacy);
	}

	@Test
	public void putBooleanInPreferencesUsesTheActivitysOwnPreferences() {
		var privacy = Robolectric.setupActivity(PrivacyActivity.class);
		privacy.putBooleanInPreferences(true, "sound");
		assertTrue(privacy.getPreferences(0).getBoolean("sound", false) && !preferences.contains("sound"));
	}

	@Test
	public void playStartsLevelOneAndTapsBesideVisibleButtonsDoNothing() {
		start(0);
		tap(game.nameLabel);
		assertTrue(game.playButton.isVisible());
		tap(game.playButton);
		assertEquals("Level 1", game.levelLabel.getText());
		assertTrue(game.holes.length == 1 && game.balls.length == 2 && !game.playButton.isVisible());
	}

	@Test
	public void tiltRollsTheBallsDownhillInsideTheBounds() {
		start(1);
		shadowOf(game.getSystemService(SensorManager.class)).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {-5, -5, 5}).build());
		frames(6000);
		var ball = game.balls[0];
		// A (-5, -5) reading is gravity (5, 5); from x 160, y 60, ball 0 must end right and up yet
		// inside the walls at 480 and 720.
		assertTrue(ball.getX() > 300 && ball.getX() <= 461 && ball.getY() > 600 && ball.getY() <= 701);
	}

	@Test
	public void blueBallLastCompletesTheLevelAndBeforeTheOthersFailsIt() {
		start(1);
		drop(game.balls[1], game.holes[0], 0);
		assertEquals("Level failed!", game.endLabel.getText());
		tap(game.okButton);
		// OK restarted level 1, so this is the new pair: white, then blue.
		var levelOne = game.balls;
		drop(levelOne[0], game.holes[0], 0);
		drop(levelOne[1], game.holes[0], 0);
		assertEquals("Level complete!", game.endLabel.getText());
		tap(game.continueButton);
		frames(32);
		assertEquals("Level 2", game.levelLabel.getText());
		assertTrue(game.balls.length == 3 && !game.endLabel.isVisible() && !levelOne[0].detachSelf());
	}

	@Test
	public void ballInHoleCountsOnceAndShrinksAwayOrVanishesInAMovingHole() {
		start(3);
		var balls = game.balls;
		drop(balls[0], game.holes[0], 19);
		assertTrue(!balls[0].GetBody().isActive() && balls[0].isVisible() && balls[0].getScaleX() < 1);
		frames(1000);
		drop(balls[1], game.holes[1], 0);
		// Offset 21 leaves the third ball uncounted, so 4 balls less two gives 2.
		drop(balls[2], game.holes[0], 21);
		assertTrue(!balls[0].isVisible() && !balls[1].isVisible() && game.GetBallsCount() == 2);
	}

	@Test
	public void movingHoleMovesAtItsVelocityAndTurnsBackAtTheBounds() {
		start(3);
		var hole = game.holes[1];
		float x = hole.getX();
		frames(160);
		// 120 pixels per second (40 * 3) for 0.16 s is 19.2, give or take 2.
		assertEquals(19.2, Math.abs(hole.getX() - x), 2);
		for (int i = 0; i < 40; i++) {
			frames(320);
			// The hole's centre must stay within x 22 to 458 and y 22 to 698 over 12.8 s.
			assertTrue(Math.abs(hole.getX() - 240) <= 218 && Math.abs(hole.getY() - 360) <= 338);
		}
	}

	@Test
	public void buttonLabelFollowsItsAlphaVisibilityZIndexAndModifiers() {
		start(0);
		var button = game.playButton;
		button.setAlpha(0.5f);
		button.setVisible(false);
		button.setZIndex(3);
		var grow = new ScaleModifier(1, 1, 2, null);
		button.registerEntityModifier(grow);
		// About six frames of a 1 s grow from 1 to 2 give a scale near 1.1; removing the modifier
		// then stops the growth.
		frames(100);
		button.unregisterEntityModifier(grow);
		frames(1000);
		assertTrue(button.label.getAlpha() == 0.5f && !button.label.isVisible() && button.label.getZIndex() == 4
				&& button.label.getScaleX() > 1 && button.label.getScaleX() < 2 && button.getScaleX() < 2);
	}
}
