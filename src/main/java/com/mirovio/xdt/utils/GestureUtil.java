package com.mirovio.xdt.utils;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;

public class GestureUtil {
	
	/**
	 * distance between two points
	 */
	public static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt( (x2-x1) * (x2-x1) + (y2-y1) * (y2-y1) );
	}

	public static float distance(float[] fs1, float[] fs2) {
		float dx = fs2[0] - fs1[0];
		float dy = fs2[1] - fs1[1];
		return (float) Math.sqrt(dx*dx + dy*dy);
	}
	
	
	/** Determine the space between the first two fingers */
	@SuppressLint("FloatMath")
	public static float getSpacing(MotionEvent event) {
		// Needs at least two pointers. With fewer, getX(1) throws IllegalArgumentException and 0
		// is returned.
		float spacing = 0;
		try{
			float x = event.getX(1) - event.getX(0);
			float y = event.getY(1) - event.getY(0);
			spacing = (float) Math.sqrt(x * x + y * y);
		} catch(IllegalArgumentException exc) {
			exc.printStackTrace();
		}
		return spacing;
	}
	
	/** Calculate the mid point of the first two fingers */
	public static PointF getMidPoint(MotionEvent event) {
		// No guard here, so the caller must make sure two pointers are down.
		float x = (event.getX(1) + event.getX(0)) / 2;
		float y = (event.getY(1) + event.getY(0)) / 2;
		return new PointF(x, y);
	}
	
	/**
	 * calculate the degree to be rotated by.
	 * 
	 * @return Degrees
	 */
	public static float angle(float fx, float fy, float cx, float cy) {
		// The result is in the range -180 to 180, measured from (cx, cy) to (fx, fy). Because
		// screen y grows downward, f = (cx+1, cy+1) gives 45.
		double delta_x = (fx - cx);
	    double delta_y = (fy - cy);
	    double radians = Math.atan2(delta_y, delta_x);
	    return (float) Math.toDegrees(radians);
	}
}
