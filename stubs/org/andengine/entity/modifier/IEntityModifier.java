// Stand-in for AndEngine.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	/**
	 * Returns done, not AndEngine's seconds used.
	 */
	boolean onUpdate(float seconds, Entity item);

	interface IEntityModifierListener {
		void onModifierStarted(IModifier<IEntity> modifier, IEntity item);
		void onModifierFinished(IModifier<IEntity> modifier, IEntity item);
	}
}
