/*
 * Blends two colours for property animations by mixing hue, saturation and value linearly by
 * fraction, wrapping the hue into 0 to 360. HSVToColor returns an opaque colour, so alpha is not
 * carried over.
 */
package com.ixleto.teacher.widgets.guide;

import android.animation.TypeEvaluator;
import android.graphics.Color;

/** 
 * 提供一个使用HSV变换的颜色变化器 
 *  
 */  
public class HsvColorEvaluator implements TypeEvaluator<Integer> {  
    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {  
        float[] startHsv = new float[3];  
        float[] endHsv = new float[3];  
        float[] outHsv = new float[3];  

        Color.colorToHSV(startValue, startHsv);  
        Color.colorToHSV(endValue, endHsv);  
        for (int i = 0; i < 3; i++) {  
            outHsv[i] = (1.0F - fraction) * startHsv[i] + endHsv[i] * fraction;  
        }  

        // Hue is mixed directly, so 350 to 10 at fraction 0.5 gives 180. The loops matter only
        // when fraction leaves 0 to 1: 0 to 350 at 1.2 gives 420, which wraps to 60.
        while (outHsv[0] >= 360) {  
            outHsv[0] -= 360;  
        }  
        while (outHsv[0] < 0) {  
            outHsv[0] += 360;  
        }  

        return Color.HSVToColor(outHsv);  
    }  
}
