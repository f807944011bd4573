// Stand-in for AndEngine.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ScaleModifier implements IEntityModifier {
	final float duration, from, to;
	final IEntityModifierListener listener;
	float elapsed;

	public ScaleModifier(float duration, float from, float to, IEntityModifierListener listener) {
		this.duration = duration;
		this.from = from;
		this.to = to;
		this.listener = listener;
	}

	public boolean onUpdate(float seconds, Entity item) {
		elapsed = Math.min(elapsed + seconds, duration);
		item.setScale(from + (to - from) * elapsed / duration);
		// Never calls onModifierStarted, which AndEngine's modifiers call on their first update.
		if (elapsed == duration && listener != null) {
			listener.onModifierFinished(this, item);
		}
		return elapsed == duration;
	}
}
