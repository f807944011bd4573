// Stand-in for AndEngine; no text is drawn.
package org.andengine.opengl.font;

public record Font(android.graphics.Typeface typeface, float size) {
}
