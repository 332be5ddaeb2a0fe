/*
 * Finds a two-dimensional code in a binarized BitMatrix and resamples it into a module grid.
 * detect() takes the four corners reported by WhiteRectangleDetector and counts colour changes
 * along each side with transitionsBetween. The two sides with the fewest changes form an L, and
 * their shared vertex fixes the orientation. The fourth corner is then moved outward by
 * findAlignmentCorner or findAlignmentCornerSized, module counts are rounded up to even numbers,
 * and sampleGrid maps the quadrilateral onto a square or rectangular grid. The image and the
 * finder are fixed at construction and only read afterwards.
 */
package qr.detector;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;

import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class QrCodeDetector {

    private static final class TransitionPair {
        private final ResultPoint pointA;
        private final ResultPoint pointB;
        private final int transitions;

        ResultPoint getPointA() {
            return this.pointA;
        }

        ResultPoint getPointB() {
            return this.pointB;
        }

        int getTransitions() {
            return this.transitions;
        }

        @Override
        public String toString() {
            return this.pointA + "/" + this.pointB + '/' + this.transitions;
        }

        private TransitionPair(ResultPoint pointA, ResultPoint pointB, int transitions) {
            this.pointA = pointA;
            this.pointB = pointB;
            this.transitions = transitions;
        }
    }

    /**
     * Orders pairs by ascending transition count. Plain subtraction cannot overflow, because
     * counts are non-negative and bounded by the line length. Collections.sort is stable, so sides
     * with equal counts keep the order in which detect added them.
     */
    private static final class TransitionComparator implements Serializable, Comparator<TransitionPair> {
        @Override
        public int compare(TransitionPair a, TransitionPair b) {
            return a.getTransitions() - b.getTransitions();
        }
    }

    private final BitMatrix image;
    private final WhiteRectangleDetector finder;

    /**
     * A NotFoundException thrown while building the WhiteRectangleDetector propagates out of here,
     * so construction can fail before detect is ever called.
     */
    public QrCodeDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.finder = new WhiteRectangleDetector(image);
    }

    /**
     * Refines the fourth corner for a square grid. result12 lies one step of distance(topLeft,
     * bottomRight)/maxSize beyond candidate on the ray from bottomLeft. result22 lies one step of
     * distance(topLeft, bottomLeft)/maxSize beyond it on the ray from bottomRight. Example: a 180
     * px side and maxSize 18 give a 10 px step. Returns null when neither estimate is inside the
     * image.
     */
    private ResultPoint findAlignmentCorner(ResultPoint topLeft, ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint candidate, int maxSize) {
        int dist1 = distance(topLeft, bottomRight);
        float rise1 = (float) dist1 / maxSize;
        int dist2 = distance(bottomLeft, candidate);
        float tan1 = candidate.getX() - bottomLeft.getX();
        // Dividing by dist2 turns the offset into a unit direction. If the candidate is within
        // half a pixel of bottomLeft, dist2 rounds to 0 and the float division gives NaN or
        // infinity, which isInImage then rejects.
        float run1 = (candidate.getY() - bottomLeft.getY()) / dist2;
        float x1 = candidate.getX() + ((tan1 / dist2) * rise1);
        float y1 = candidate.getY() + (rise1 * run1);
        ResultPoint result12 = new ResultPoint(x1, y1);
        float rise2 = (float) distance(topLeft, bottomLeft) / maxSize;
        int dist12 = distance(bottomRight, candidate);
        float tan2 = candidate.getX() - bottomRight.getX();
        float run2 = (candidate.getY() - bottomRight.getY()) / dist12;
        float x2 = candidate.getX() + ((tan2 / dist12) * rise2);
        float y2 = candidate.getY() + (rise2 * run2);
        ResultPoint result22 = new ResultPoint(x2, y2);
        if (isInImage(result12)) {
            if (isInImage(result22)) {
                // When both estimates are inside, the one whose transition counts from the two arm
                // ends are closer to equal wins, which suits a square grid; ties keep result12.
                int dist13 = transitionsBetween(bottomLeft, result12).getTransitions() - transitionsBetween(bottomRight, result12).getTransitions();
                int dist22 = transitionsBetween(bottomLeft, result22).getTransitions() - transitionsBetween(bottomRight, result22).getTransitions();
                return Math.abs(dist13) <= Math.abs(dist22) ? result12 : result22;
            }
            return result12;
        }
        if (isInImage(result22)) {
            return result22;
        }
        return null;
    }

    /**
     * Rectangular variant of the same refinement. Each step is an arm length divided by that arm's
     * own expected module count: horizontalSize for result12 and verticalSize for result22.
     */
    private ResultPoint findAlignmentCornerSized(ResultPoint topLeft, ResultPoint topRight, ResultPoint bottomLeft, ResultPoint candidate, int horizontalSize, int verticalSize) {
        int dist1 = distance(topLeft, topRight);
        float rise1 = ((float) dist1) / horizontalSize;
        int dist2 = distance(bottomLeft, candidate);
        float tan1 = candidate.getX() - bottomLeft.getX();
        float run1 = (candidate.getY() - bottomLeft.getY()) / dist2;
        float x1 = candidate.getX() + ((tan1 / dist2) * rise1);
        float y1 = candidate.getY() + (rise1 * run1);
        ResultPoint result12 = new ResultPoint(x1, y1);
        int dist12 = distance(topLeft, bottomLeft);
        float rise2 = ((float) dist12) / verticalSize;
        int dist22 = distance(topRight, candidate);
        float tan2 = candidate.getX() - topRight.getX();
        float run2 = (candidate.getY() - topRight.getY()) / dist22;
        float x2 = candidate.getX() + ((tan2 / dist22) * rise2);
        float y2 = candidate.getY() + (rise2 * run2);
        ResultPoint result22 = new ResultPoint(x2, y2);
        if (isInImage(result12)) {
            if (isInImage(result22)) {
                // Scores each estimate by how far its counts from bottomLeft and from topRight
                // miss the expected sizes. For example, sizes 36 and 16 with counts 34 and 16
                // score 2. The lower score wins, and ties go to result12.
                int hDiff = Math.abs(horizontalSize - transitionsBetween(bottomLeft, result12).getTransitions()) + Math.abs(verticalSize - transitionsBetween(topRight, result12).getTransitions());
                int verDiff = Math.abs(horizontalSize - transitionsBetween(bottomLeft, result22).getTransitions()) + Math.abs(verticalSize - transitionsBetween(topRight, result22).getTransitions());
                return hDiff <= verDiff ? result12 : result22;
            }
            return result12;
        }
        if (isInImage(result22)) {
            return result22;
        }
        return null;
    }

    private static int distance(ResultPoint a, ResultPoint b) {
        return MathUtils.round(ResultPoint.distance(a, b));
    }

    /**
     * detect passes the same ResultPoint objects for shared endpoints, so a vertex that belongs to
     * both chosen sides reaches a count of 2.
     */
    private static void incrementCount(Map<ResultPoint, Integer> resultPointCount, ResultPoint resultPoint) {
        Integer count = resultPointCount.get(resultPoint);
        resultPointCount.put(resultPoint, Integer.valueOf(count == null ? 1 : 1 + count.intValue()));
    }

    private boolean isInImage(ResultPoint point) {
        return point.getX() >= 0.0f && point.getX() < ((float) this.image.getWidth()) && point.getY() > 0.0f && point.getY() < ((float) this.image.getHeight());
    }

    /**
     * The four image points are matched by position in the call, not by their names, to the module
     * centres (0.5,0.5), (dimensionX-0.5,0.5), (dimensionX-0.5,dimensionY-0.5) and
     * (0.5,dimensionY-0.5).
     */
    private static BitMatrix sampleGrid(BitMatrix image, ResultPoint topLeft, ResultPoint topRight, ResultPoint bottomLeft, ResultPoint bottomRight, int dimensionX, int dimensionY) throws NotFoundException {
        return GridSampler.getInstance().sampleGrid(image, dimensionX, dimensionY, 0.5f, 0.5f, dimensionX - 0.5f, 0.5f, dimensionX - 0.5f, dimensionY - 0.5f, 0.5f, dimensionY - 0.5f, topLeft.getX(), topLeft.getY(), bottomRight.getX(), bottomRight.getY(), bottomLeft.getX(), bottomLeft.getY(), topRight.getX(), topRight.getY());
    }

    // Walks the line between the two points (Bresenham) and counts colour changes along it.
    private TransitionPair transitionsBetween(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        int dy = Math.abs(toY - fromY);
        int dx = Math.abs(toX - fromX);
        boolean steep = dy > dx;
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            int temp2 = toX;
            toX = toY;
            toY = temp2;
        }
        int dx2 = Math.abs(toX - fromX);
        int dy2 = Math.abs(toY - fromY);
        int error = (-dx2) / 2;
        int yStep = fromY < toY ? 1 : -1;
        int xStep = fromX < toX ? 1 : -1;
        int transitions = 0;
        boolean inBlack = this.image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        int x = fromX;
        int y = fromY;
        // The end pixel is never sampled, and the first pixel only sets inBlack. For example,
        // black, white, white, black followed by the end pixel counts 2.
        while (x != toX) {
            boolean isBlack = this.image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy2;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += yStep;
                error -= dx2;
            }
            x += xStep;
        }
        return new TransitionPair(from, to, transitions);
    }

    public DetectorResult detect() throws NotFoundException {
        ResultPoint pointA = null;
        int dimension;
        ResultPoint[] vertices = this.finder.detect();
        ResultPoint topLeft = vertices[0];
        ResultPoint topRight = vertices[1];
        ResultPoint bottomLeft = vertices[2];
        ResultPoint bottomRight = vertices[3];
        List<TransitionPair> transitions = new ArrayList<>(4);
        transitions.add(transitionsBetween(topLeft, topRight));
        transitions.add(transitionsBetween(topLeft, bottomLeft));
        transitions.add(transitionsBetween(topRight, bottomRight));
        transitions.add(transitionsBetween(bottomLeft, bottomRight));
        Collections.sort(transitions, new TransitionComparator());
        TransitionPair lSideOne = transitions.get(0);
        TransitionPair lSideTwo = transitions.get(1);
        Map<ResultPoint, Integer> pointA2 = new HashMap<>();
        incrementCount(pointA2, lSideOne.getPointA());
        incrementCount(pointA2, lSideOne.getPointB());
        incrementCount(pointA2, lSideTwo.getPointA());
        incrementCount(pointA2, lSideTwo.getPointB());
        ResultPoint pointB2 = null;
        ResultPoint pointC = null;
        // An L has three distinct vertices: the shared one, with count 2, goes to pointB2, the
        // first single one to pointC and the next to pointA. If the two shortest sides are
        // opposite each other, there are four single vertices, pointB2 stays null and the check
        // below throws.
        for (Map.Entry<ResultPoint, Integer> entry : pointA2.entrySet()) {
            ResultPoint point = entry.getKey();
            if (entry.getValue().intValue() == 2) {
                pointB2 = point;
            } else if (pointC == null) {
                pointC = point;
            } else {
                pointA = point;
            }
        }
        if (pointC == null || pointB2 == null || pointA == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint pointA3 = pointC;
        ResultPoint pointB3 = pointB2;
        ResultPoint pointC2 = pointA;
        ResultPoint[] corners = {pointA3, pointB3, pointC2};
        // orderBestPatterns moves the point opposite the longest of the three pairwise distances,
        // which is the L's corner, to corners[1]. It orders the other two points by the sign of a
        // cross product.
        ResultPoint.orderBestPatterns(corners);
        ResultPoint bottomLeft2 = corners[0];
        ResultPoint topLeft2 = corners[1];
        ResultPoint bottomRight2 = corners[2];
        // Pick the vertex that is not part of the two shortest sides
        if (pointA2.containsKey(topLeft)) {
            if (pointA2.containsKey(topRight)) {
                if (!pointA2.containsKey(bottomLeft)) {
                    topLeft = bottomLeft;
                } else {
                    topLeft = bottomRight;
                }
            } else {
                topLeft = topRight;
            }
        }
        // From here on topLeft holds the fourth vertex, the one outside the L, and each count runs
        // from one end of the L toward it.
        int transitions2 = transitionsBetween(bottomRight2, topLeft).getTransitions();
        int transitions3 = transitionsBetween(bottomLeft2, topLeft).getTransitions();
        // Odd counts are rounded up to even and then 2 more are added: 15 becomes 16 and then 18,
        // and 16 also becomes 18. Every size is therefore at least 2, so the later divisions by
        // these sizes are never by zero.
        int dimension2 = (transitions2 & 1) == 1 ? transitions2 + 1 : transitions2;
        int dimension3 = (transitions3 & 1) == 1 ? transitions3 + 1 : transitions3;
        int dimension4 = dimension2 + 2;
        int dimension5 = dimension3 + 2;
        // The grid is treated as rectangular when one side is at least 7/4 of the other. Sizes 34
        // and 18 give 136 ≥ 126 and are rectangular, while 18 and 18 give 72 < 126 and take the
        // square path.
        if (dimension4 * 4 >= dimension5 * 7 || dimension5 * 4 >= dimension4 * 7) {
            ResultPoint corrected = findAlignmentCornerSized(topLeft2, bottomLeft2, bottomRight2, topLeft, dimension4, dimension5);
            if (corrected != null) {
                topLeft = corrected;
            }
            int transitions5 = transitionsBetween(bottomRight2, topLeft).getTransitions();
            int transitions6 = transitionsBetween(bottomLeft2, topLeft).getTransitions();
            if ((transitions5 & 1) == 1) {
                transitions5++;
            }
            if ((transitions6 & 1) == 1) {
                transitions6++;
            }
            // After refinement the counts are taken again and only rounded up to even, without the
            // extra 2. By the positional mapping in sampleGrid, corners[1] lands at (0.5,
            // dimensionY-0.5).
            return new DetectorResult(sampleGrid(this.image, bottomRight2, topLeft2, bottomLeft2, topLeft, transitions5, transitions6), new ResultPoint[]{bottomRight2, topLeft2, bottomLeft2, topLeft});
        }
        int dimension6 = Math.min(dimension5, dimension4);
        ResultPoint corrected2 = findAlignmentCorner(topLeft2, bottomLeft2, bottomRight2, topLeft, dimension6);
        if (corrected2 != null) {
            topLeft = corrected2;
        }
        // The square size uses the larger of the two new counts: an odd count adds 1 and an even
        // count adds 2, so 17 and 16 both give 18.
        int transitions7 = Math.max(transitionsBetween(bottomRight2, topLeft).getTransitions(), transitionsBetween(bottomLeft2, topLeft).getTransitions());
        if ((transitions7 & 1) == 1) {
            dimension = transitions7 + 1;
        } else {
            dimension = transitions7 + 2;
        }
        return new DetectorResult(sampleGrid(this.image, bottomRight2, topLeft2, bottomLeft2, topLeft, dimension, dimension), new ResultPoint[]{bottomRight2, topLeft2, bottomLeft2, topLeft});
    }
}
