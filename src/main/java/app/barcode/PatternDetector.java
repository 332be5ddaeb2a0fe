/*
 * Locates start and stop guard patterns in a binarized image and returns their corner points.
 * detect takes the black matrix and searches it with findPatternRows; if nothing is found, it
 * repeats the search on a copy rotated by 180 degrees. findPatternRows calls findPatternsAt
 * repeatedly, which runs findPatternEnds first with START_PATTERN and then, from where that match
 * ended, with STOP_PATTERN. findPatternEnds scans rows with endGuard, which uses patternVariance
 * to compare pixel run lengths against the module widths of a pattern.
 */
package app.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class PatternDetector {
    /**
     * The module widths alternate black and white and start with black. The start pattern spans 17
     * modules in total and the stop pattern 18.
     */
    private static final int[] START_PATTERN;
    private static final int[] STOP_PATTERN;
    private static final int[] LEFT_PATTERN_ROWS;
    private static final int[] RIGHT_PATTERN_ROWS;

    /**
     * Puts patterns[i] into allPatterns[positions[i]]. For example, with LEFT_PATTERN_ROWS,
     * patterns[1], the right end of the start pattern's top row, lands in slot 4.
     */
    private static void copyPatterns(ResultPoint[] allPatterns, ResultPoint[] patterns, int[] positions) {
        for (int i = 0; i < positions.length; i++) {
            allPatterns[positions[i]] = patterns[i];
        }
    }

    public static DetectorResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multi) throws NotFoundException {
        BitMatrix matrix = image.getBlackMatrix();
        List<ResultPoint[]> rows = findPatternRows(multi, matrix);
        if (rows.isEmpty()) {
            // nothing found, try again with the image turned upside down
            matrix = matrix.clone();
            matrix.rotate180();
            rows = findPatternRows(multi, matrix);
        }
        // If both passes fail, the result holds the rotated matrix and an empty list; no exception
        // is thrown for that case.
        return new DetectorResult(matrix, rows);
    }

    private static List<ResultPoint[]> findPatternRows(boolean multi, BitMatrix matrix) {
        List<ResultPoint[]> rows = new ArrayList<>();
        boolean foundInRow = false;
        int startRow = 0;
        int startX = 0;
        while (startRow < matrix.getHeight()) {
            ResultPoint[] patterns = findPatternsAt(matrix, startRow, startX);
            // A miss means neither slot 0 nor slot 3 is set. A miss right after a previous miss,
            // or with no match yet, ends the scan. Otherwise the search restarts at x 0, five rows
            // below the lowest bottom point found so far: a lowest y of 120 gives row 125.
            if (patterns[0] == null && patterns[3] == null) {
                if (!foundInRow) {
                    break;
                }
                // continue below the lowest match found so far
                foundInRow = false;
                for (ResultPoint[] previousPatterns : rows) {
                    if (previousPatterns[1] != null) {
                        startRow = (int) Math.max(startRow, previousPatterns[1].getY());
                    }
                    if (previousPatterns[3] != null) {
                        startRow = Math.max(startRow, (int) previousPatterns[3].getY());
                    }
                }
                startRow += 5;
                startX = 0;
                continue;
            }
            rows.add(patterns);
            // Without multi, only the first match is returned.
            if (!multi) {
                break;
            }
            foundInRow = true;
            // Further searches begin at the stop pattern's top-right corner, or at the start
            // pattern's top-right corner when no stop was found, so the scan continues to the
            // right along the same rows.
            if (patterns[2] != null) {
                startX = (int) patterns[2].getX();
                startRow = (int) patterns[2].getY();
            } else {
                startX = (int) patterns[4].getX();
                startRow = (int) patterns[4].getY();
            }
        }
        return rows;
    }

    /**
     * Scans row y from startX toward maxX, counting runs of alternating colour that start with
     * black. Returns the x range of the first window of pattern.length runs whose variance is
     * below 0.42, or null. It first steps left over at most three set pixels, so that a black run
     * starting just left of startX is counted whole.
     */
    private static int[] endGuard(BitMatrix matrix, int startX, int y, int maxX, boolean startWhite, int[] pattern, int[] counters) {
        int counterPosition = 0;
        int x = startX;
        int whiteCount = 0;
        Arrays.fill(counters, 0, counters.length, 0);
        // step back over at most three set pixels before the start
        while (matrix.get(x, y) && x > 0 && whiteCount++ < 3) {
            --x;
        }
        int xStart = x;
        int patternLength = pattern.length;
        boolean isWhite = startWhite;
        while (x < maxX) {
            if (matrix.get(x, y) ^ isWhite) {
                counters[counterPosition] = counters[counterPosition] + 1;
            } else {
                // When the window is full and does not match, the first two runs are dropped and
                // the rest are shifted down. The window then slides by one black-white pair, its
                // next run is still black, and xStart advances by the widths of the dropped runs.
                if (counterPosition == patternLength - 1) {
                    if (PatternDetector.patternVariance(counters, pattern, 0.8f) < 0.42f) {
                        return new int[]{xStart, x};
                    }
                    xStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    --counterPosition;
                } else {
                    ++counterPosition;
                }
                // The new run starts with the current pixel already counted.
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            ++x;
        }
        // A match that runs up to maxX is only complete after the loop, and its last pixel is x -
        // 1.
        if (counterPosition == patternLength - 1 && PatternDetector.patternVariance(counters, pattern, 0.8f) < 0.42f) {
            return new int[]{xStart, x - 1};
        }
        return null;
    }

    /**
     * Returns the average deviation per pixel of each run from its pattern width scaled to the
     * total width. Returns infinity if the total is narrower than the pattern's module count, or
     * if any single run is off by more than maxIndividualVariance modules. Example: for
     * START_PATTERN, runs totalling 34 pixels give a unit width of 2; a first run of 15 against an
     * expected 16 is off by 1, within 0.8 times 2 = 1.6.
     */
    private static float patternVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int total = 0;
        int patternLength = 0;
        int numCounters = counters.length;
        for (int i = 0; i < numCounters; ++i) {
            int counter = counters[i];
            total += counter;
            patternLength += pattern[i];
        }
        // A 17-module pattern needs at least 17 pixels, because a module is at least one pixel
        // wide.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / (float) patternLength;
        float totalVariance = 0.0f;
        float maxVariance = maxIndividualVariance * unitBarWidth;
        for (int i = 0; i < numCounters; ++i) {
            int counter = counters[i];
            float scaledPattern = (float) pattern[i] * unitBarWidth;
            float variance = (float) counter > scaledPattern ? (float) counter - scaledPattern : scaledPattern - (float) counter;
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / (float) total;
    }

    /**
     * Steps down five rows at a time from startRow to find a row where endGuard matches, then
     * moves back up row by row to the topmost matching row; that row gives points 0 and 1. It then
     * follows the pattern down one row at a time to find points 2 and 3, and returns all nulls if
     * the pattern spans fewer than 10 rows.
     */
    private static ResultPoint[] findPatternEnds(BitMatrix matrix, int endRow, int maxX, int startRow, int startX, int[] pattern) {
        ResultPoint[] patterns = new ResultPoint[4];
        int[] counters = new int[pattern.length];
        int[] startRange;
        boolean matchedFirstRows = false;
        int rowIterator = startRow;
        for (; rowIterator < endRow; rowIterator += 5) {
            startRange = PatternDetector.endGuard(matrix, startX, rowIterator, maxX, false, pattern, counters);
            if (startRange != null) {
                // move up while the rows above still match
                while (rowIterator > 0) {
                    int[] previousRange = PatternDetector.endGuard(matrix, startX, rowIterator - 1, maxX, false, pattern, counters);
                    if (previousRange == null) break;
                    startRange = previousRange;
                    --rowIterator;
                }
                patterns[0] = new ResultPoint(startRange[0], rowIterator);
                patterns[1] = new ResultPoint(startRange[1], rowIterator);
                matchedFirstRows = true;
                break;
            }
        }
        int stopRow = rowIterator + 1;
        if (matchedFirstRows) {
            int missed = 0;
            // Later rows are scanned from the left edge found so far, not from startX.
            int[] range = new int[]{(int) patterns[0].getX(), (int) patterns[1].getX()};
            for (; stopRow < endRow; stopRow++) {
                startRange = PatternDetector.endGuard(matrix, range[0], stopRow, maxX, false, pattern, counters);
                // A row counts only if both ends lie within 4 pixels of the last accepted row.
                // Updating range to each new match lets the search follow a gradually skewed edge.
                if (startRange != null && Math.abs(range[0] - startRange[0]) < 5 && Math.abs(range[1] - startRange[1]) < 5) {
                    range = startRange;
                    missed = 0;
                } else {
                    // Up to 26 rows in a row can miss; the next miss ends the search.
                    if (missed > 25) break;
                    missed++;
                }
            }
            // This backs off over the trailing misses, so points 2 and 3 sit on the last row that
            // matched, whether the loop broke or reached endRow.
            stopRow -= missed + 1;
            patterns[2] = new ResultPoint(range[0], stopRow);
            patterns[3] = new ResultPoint(range[1], stopRow);
        }
        // For example, a top row of 40 and a last matched row of 48 differ by 8, so the match is
        // discarded. With no match at all, the difference is 1.
        if (stopRow - rowIterator < 10) {
            Arrays.fill(patterns, null);
        }
        return patterns;
    }

    private static ResultPoint[] findPatternsAt(BitMatrix matrix, int startRow, int startX) {
        int height = matrix.getHeight();
        int width = matrix.getWidth();
        ResultPoint[] allPatterns = new ResultPoint[8];
        ResultPoint[] patterns = PatternDetector.findPatternEnds(matrix, height, width, startRow, startX, START_PATTERN);
        PatternDetector.copyPatterns(allPatterns, patterns, LEFT_PATTERN_ROWS);
        // The stop search starts from the start pattern's top-right corner, so the stop is sought
        // to the right of the start and not above it. If no start was found, the caller's row and
        // x are used.
        if (allPatterns[4] != null) {
            startX = (int) allPatterns[4].getX();
            startRow = (int) allPatterns[4].getY();
        }
        patterns = PatternDetector.findPatternEnds(matrix, height, width, startRow, startX, STOP_PATTERN);
        PatternDetector.copyPatterns(allPatterns, patterns, RIGHT_PATTERN_ROWS);
        return allPatterns;
    }

    static {
        // The slots hold: 0 and 1 for the start pattern's left ends, top and bottom; 4 and 5 for
        // its right ends; 6 and 7 for the stop pattern's left ends; and 2 and 3 for its right
        // ends.
        RIGHT_PATTERN_ROWS = new int[]{6, 2, 7, 3};
        START_PATTERN = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
        STOP_PATTERN = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
        LEFT_PATTERN_ROWS = new int[]{0, 4, 1, 5};
    }
}
