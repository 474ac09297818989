package model;

/** Unit of the water amounts: millilitres or fluid ounces (unit index 0 and 1 of the water records). */
public enum WaterUnit {
    ML,
    OZ
}
