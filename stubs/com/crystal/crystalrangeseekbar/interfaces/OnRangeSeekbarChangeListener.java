// Stand-in for CrystalRangeSeekbar's OnRangeSeekbarChangeListener (com.crystal.crystalrangeseekbar), written for this project.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
