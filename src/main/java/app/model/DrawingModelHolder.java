/*
 * Creates the one DrawingModel when this class is first loaded.
 */
package app.model;

final class DrawingModelHolder {
	
	static final DrawingModel instance = new DrawingModel((byte) 0);
}
