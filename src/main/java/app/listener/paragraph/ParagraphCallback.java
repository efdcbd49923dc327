/*
 * Callback for a paragraph display: show a ParagraphModel or a nullable text message, reset,
 * report emptiness, or hide.
 */
package app.listener.paragraph;

import com.pellalix.viewmodel.business.api.product.model.ParagraphModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ParagraphCallback {
    void showParagraph(@NotNull ParagraphModel paragraphModel);

    void showText(@Nullable String msg);

    void reset();

    boolean isEmpty();

    void hide();
}
