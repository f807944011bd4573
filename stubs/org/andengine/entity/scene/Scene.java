// Stand-in for AndEngine.
package org.andengine.entity.scene;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.entity.Entity;

public class Scene extends Entity {
	public interface IOnAreaTouchListener {
		boolean onAreaTouched(MotionEvent event, Entity area);
	}

	final ArrayList<Entity> touchAreas = new ArrayList<>();
	IOnAreaTouchListener listener;

	public Scene() { super(0, 0, 0, 0); }
	public void registerTouchArea(Entity area) { touchAreas.add(area); }
	public void setOnAreaTouchListener(IOnAreaTouchListener listener) { this.listener = listener; }

	public boolean onSceneTouchEvent(float x, float y, MotionEvent event) {
		// Checks areas in registration order; AndEngine's Scene defaults to back to front.
		return touchAreas.stream().anyMatch(area -> Math.abs(x - area.getX()) <= area.getWidth() * area.getScaleX() / 2
				&& Math.abs(y - area.getY()) <= area.getHeight() * area.getScaleY() / 2 && listener.onAreaTouched(event, area));
	}
}
