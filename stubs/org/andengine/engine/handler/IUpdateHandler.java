// Stand-in for AndEngine.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float seconds);
}
