package app.media.preview.core

import net.mikaelzero.mojito.impl.NumIndicator

/**
 * The preview's page indicator: the position over the total, as numbers.
 */
class PreviewIndicator : NumIndicator()
