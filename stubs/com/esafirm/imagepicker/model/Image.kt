// Stands in for com.esafirm.imagepicker.model.Image of esafirm's ImagePicker (not served here):
// one picked image, known by its uri.
package com.esafirm.imagepicker.model

import android.net.Uri

class Image(val uri: Uri)
