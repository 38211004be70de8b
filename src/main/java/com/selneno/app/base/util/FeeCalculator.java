/*
 * Looks up a fee from an ordered list of amount ranges. addStage appends distinct, non-null stages
 * in call order, and calculateFee uses the stage findStage picks, returning null when there is
 * none. A maintainer adding stages controls matching by their order.
 */
package com.selneno.app.base.util;

import com.selneno.app.bean.FeeStageModel;

import java.util.ArrayList;
import java.util.List;

public class FeeCalculator {

    private List<FeeStageModel> stages = new ArrayList<FeeStageModel>();

    // Returns the stage whose range contains the amount, or the last stage if none matches
    private FeeStageModel findStage(float amount) {
        // A zero or negative amount gets no stage, so calculateFee returns null for it.
        if (amount > 0) {
            for (FeeStageModel stageModel : stages) {
                if (stageModel != null) {
                    // Bounds are inclusive and the first match wins: with stages [0,100] then
                    // [100,500], an amount of 100 picks the first.
                    if (amount >= stageModel.getMin() && amount <= stageModel.getMax()) {
                        return stageModel;
                    }
                } else {
                    continue;
                }
            }
            // Reached when no range matches; with stages [0,100] and [100,500], 800 gets the
            // second. An empty list falls through to null.
            if (stages.size() > 0) {
                return stages.get(stages.size() - 1);
            }
        }

        return null;
    }

    public Double calculateFee(float amount) {
        FeeStageModel feeStageModel = findStage(amount);
        // Null when findStage found no stage.
        return feeStageModel != null ? Double.valueOf(feeStageModel.getFee()) : null;
    }

    public void addStage(FeeStageModel stageModel) {
        if (stageModel != null) {
            boolean contains = false;
            for (FeeStageModel existing : stages) {
                // Duplicates are judged by FeeStageModel.equals; a stage equal to one already held
                // is dropped and its position is not changed.
                if (existing.equals(stageModel)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                stages.add(stageModel);
            }
        }
    }

}
