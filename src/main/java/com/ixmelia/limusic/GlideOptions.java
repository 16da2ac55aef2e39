package com.ixmelia.limusic;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type. GlideRequests keeps its default options as an instance of this
 * class; it adds no options of its own to RequestOptions.
 */
public final class GlideOptions extends RequestOptions {
}
