/*
 * Stand-in for Compose UI's PathParser under its shrunk name: a turns SVG path data into path
 * nodes. Every command comes out as an absolute move, line, cubic curve or close: quadratic
 * curves become the cubic curves they are, smooth curves get their reflected control point here,
 * and arcs become cubic curves of at most a quarter turn each.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class sc {
    public static List a(sc parser, String data) {
        return new Reader(data).read();
    }

    private static final class Reader {
        private final String s;
        private int i;
        private final ArrayList nodes = new ArrayList();
        private float x;
        private float y;
        private float startX;
        private float startY;
        // The last control points, for the reflections of S and T.
        private float cubicX;
        private float cubicY;
        private float quadX;
        private float quadY;

        Reader(String data) {
            this.s = data;
        }

        List read() {
            char command = 0;
            char previous = 0;
            while (true) {
                skipSeparators();
                if (i >= s.length()) {
                    return nodes;
                }
                char ch = s.charAt(i);
                if (Character.isLetter(ch)) {
                    command = ch;
                    i++;
                } else if (command == 0) {
                    throw new IllegalArgumentException("Path data must start with a command: " + s);
                } else if (command == 'M') {
                    command = 'L';
                } else if (command == 'm') {
                    command = 'l';
                }
                step(command, previous);
                previous = command;
            }
        }

        private void step(char command, char previous) {
            boolean rel = Character.isLowerCase(command);
            float ox = rel ? x : 0f;
            float oy = rel ? y : 0f;
            switch (Character.toUpperCase(command)) {
                case 'Z':
                    nodes.add(new PathCommand(PathCommand.CLOSE));
                    x = startX;
                    y = startY;
                    break;
                case 'M':
                    x = ox + number();
                    y = oy + number();
                    startX = x;
                    startY = y;
                    nodes.add(new PathCommand(PathCommand.MOVE_TO, x, y));
                    break;
                case 'L':
                    lineTo(ox + number(), oy + number());
                    break;
                case 'H':
                    lineTo(ox + number(), y);
                    break;
                case 'V':
                    lineTo(x, oy + number());
                    break;
                case 'C': {
                    float x1 = ox + number(), y1 = oy + number(), x2 = ox + number(), y2 = oy + number();
                    cubicTo(x1, y1, x2, y2, ox + number(), oy + number());
                    break;
                }
                case 'S': {
                    boolean reflect = "CcSs".indexOf(previous) >= 0;
                    float x1 = reflect ? 2 * x - cubicX : x;
                    float y1 = reflect ? 2 * y - cubicY : y;
                    float x2 = ox + number(), y2 = oy + number();
                    cubicTo(x1, y1, x2, y2, ox + number(), oy + number());
                    break;
                }
                case 'Q': {
                    float qx = ox + number(), qy = oy + number();
                    quadTo(qx, qy, ox + number(), oy + number());
                    break;
                }
                case 'T': {
                    boolean reflect = "QqTt".indexOf(previous) >= 0;
                    quadTo(reflect ? 2 * x - quadX : x, reflect ? 2 * y - quadY : y, ox + number(), oy + number());
                    break;
                }
                case 'A': {
                    float rx = number(), ry = number(), rotation = number();
                    boolean large = flag(), sweep = flag();
                    arcTo(rx, ry, rotation, large, sweep, ox + number(), oy + number());
                    break;
                }
                default:
                    throw new IllegalArgumentException("Unknown path command " + command);
            }
        }

        private void lineTo(float nx, float ny) {
            nodes.add(new PathCommand(PathCommand.LINE_TO, nx, ny));
            x = nx;
            y = ny;
        }

        private void cubicTo(float x1, float y1, float x2, float y2, float nx, float ny) {
            nodes.add(new PathCommand(PathCommand.CURVE_TO, x1, y1, x2, y2, nx, ny));
            cubicX = x2;
            cubicY = y2;
            x = nx;
            y = ny;
        }

        private void quadTo(float qx, float qy, float nx, float ny) {
            float x0 = x;
            float y0 = y;
            cubicTo(x0 + 2f / 3f * (qx - x0), y0 + 2f / 3f * (qy - y0), nx + 2f / 3f * (qx - nx), ny + 2f / 3f * (qy - ny), nx, ny);
            quadX = qx;
            quadY = qy;
        }

        // The SVG endpoint arc, through its centre form, as cubic curves.
        private void arcTo(float rxIn, float ryIn, float rotationDegrees, boolean large, boolean sweep, float nx, float ny) {
            double x0 = x;
            double y0 = y;
            double rx = Math.abs(rxIn);
            double ry = Math.abs(ryIn);
            if (rx == 0 || ry == 0 || (x0 == nx && y0 == ny)) {
                lineTo(nx, ny);
                return;
            }
            double phi = Math.toRadians(rotationDegrees);
            double cos = Math.cos(phi);
            double sin = Math.sin(phi);
            double dx = (x0 - nx) / 2;
            double dy = (y0 - ny) / 2;
            double x1p = cos * dx + sin * dy;
            double y1p = -sin * dx + cos * dy;
            double lambda = x1p * x1p / (rx * rx) + y1p * y1p / (ry * ry);
            if (lambda > 1) {
                rx *= Math.sqrt(lambda);
                ry *= Math.sqrt(lambda);
            }
            double num = rx * rx * ry * ry - rx * rx * y1p * y1p - ry * ry * x1p * x1p;
            double den = rx * rx * y1p * y1p + ry * ry * x1p * x1p;
            double coef = (large == sweep ? -1 : 1) * Math.sqrt(Math.max(0, num / den));
            double cxp = coef * rx * y1p / ry;
            double cyp = -coef * ry * x1p / rx;
            double cx = cos * cxp - sin * cyp + (x0 + nx) / 2;
            double cy = sin * cxp + cos * cyp + (y0 + ny) / 2;
            double theta = Math.atan2((y1p - cyp) / ry, (x1p - cxp) / rx);
            double delta = Math.atan2((-y1p - cyp) / ry, (-x1p - cxp) / rx) - theta;
            if (sweep && delta < 0) {
                delta += 2 * Math.PI;
            } else if (!sweep && delta > 0) {
                delta -= 2 * Math.PI;
            }
            int segments = (int) Math.ceil(Math.abs(delta) / (Math.PI / 2));
            double step = delta / segments;
            double k = 4.0 / 3.0 * Math.tan(step / 4);
            for (int n = 0; n < segments; n++) {
                double a1 = theta + n * step;
                double a2 = a1 + step;
                double c1 = Math.cos(a1), s1 = Math.sin(a1), c2 = Math.cos(a2), s2 = Math.sin(a2);
                double[] p1 = {c1 - k * s1, s1 + k * c1};
                double[] p2 = {c2 + k * s2, s2 - k * c2};
                double[] p3 = {c2, s2};
                float[] out = new float[6];
                double[][] points = {p1, p2, p3};
                for (int j = 0; j < 3; j++) {
                    double px = points[j][0] * rx;
                    double py = points[j][1] * ry;
                    out[j * 2] = (float) (cos * px - sin * py + cx);
                    out[j * 2 + 1] = (float) (sin * px + cos * py + cy);
                }
                cubicTo(out[0], out[1], out[2], out[3], n == segments - 1 ? nx : out[4], n == segments - 1 ? ny : out[5]);
            }
        }

        private void skipSeparators() {
            while (i < s.length() && (Character.isWhitespace(s.charAt(i)) || s.charAt(i) == ',')) {
                i++;
            }
        }

        private boolean flag() {
            skipSeparators();
            char ch = s.charAt(i++);
            return ch == '1';
        }

        private float number() {
            skipSeparators();
            int start = i;
            if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
                i++;
            }
            boolean dot = false;
            boolean exponent = false;
            while (i < s.length()) {
                char ch = s.charAt(i);
                if (Character.isDigit(ch)) {
                    i++;
                } else if (ch == '.' && !dot && !exponent) {
                    dot = true;
                    i++;
                } else if ((ch == 'e' || ch == 'E') && !exponent) {
                    exponent = true;
                    i++;
                    if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
                        i++;
                    }
                } else {
                    break;
                }
            }
            if (start == i) {
                throw new IllegalArgumentException("Number expected in path data at " + start + ": " + s);
            }
            return Float.parseFloat(s.substring(start, i));
        }
    }
}
