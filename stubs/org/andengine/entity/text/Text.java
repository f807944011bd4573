// Stand-in for AndEngine.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	CharSequence text;

	public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vbom) {
		super(x, y, 0, 0);
		this.text = text;
	}

	public CharSequence getText() { return text; }
	/**
	 * Unlimited; AndEngine's throws past the initial text length.
	 */
	public void setText(CharSequence text) { this.text = text; }
}
