/*
 * Plain data holder: a Puzzle carries a list of PuzzleData, each pairing a double aspect with its
 * own list of PuzzleModel; the accessors store and return the list references exactly as given.
 */
package com.mirovio.xdt.modle;

import java.util.List;

public class Puzzle {
    private List<PuzzleData> data;

    public List<PuzzleData> getData() {
        return data;
    }

    public void setData(List<PuzzleData> data) {
        this.data = data;
    }

    /**
     * Inner, not static, so each instance needs an enclosing Puzzle.
     */
    public class PuzzleData {
        private double aspect;
        private List<PuzzleModel> models;

        public double getAspect() {
            return aspect;
        }

        public void setAspect(double aspect) {
            this.aspect = aspect;
        }

        public List<PuzzleModel> getModels() {
            return models;
        }

        public void setModels(List<PuzzleModel> models) {
            this.models = models;
        }
    }
}
