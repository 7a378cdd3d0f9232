// Stands in for com.esafirm.imagepicker.features.cameraonly.CameraOnlyConfig of esafirm's
// ImagePicker (not served here): asks the launcher for one photo from the camera.
package com.esafirm.imagepicker.features.cameraonly

/**
 * Holds no settings, unlike ImagePicker's config.
 */
class CameraOnlyConfig
