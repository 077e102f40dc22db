package com.calnorel.jianwei.model;

/** A picked picture of ImagePickerHelper's list. */
public class SimplePictureModel {
}
