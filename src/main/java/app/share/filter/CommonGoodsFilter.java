/*
 * Contract for testing a non-null CommonGoodsModel three ways: plain match, match at a given
 * index, and exclusion.
 */
package app.share.filter;

import com.pellalix.viewmodel.business.model.CommonGoodsModel;

import org.jetbrains.annotations.NotNull;

public interface CommonGoodsFilter {
    boolean matches(@NotNull CommonGoodsModel model);
    boolean matchesAt(@NotNull CommonGoodsModel model, int index);
    boolean isExcluded(@NotNull CommonGoodsModel model);
}
