// Stand-in for Minecraft's WorldBorder (class_2784): center, size (lerping to a target over time), damage and warnings.
package net.minecraft;

public class class_2784 {
    public static final class_5200 field_24122 = new class_5200(0.0, 0.0, 0.2, 5.0, 5, 15, 5.9999968E7, 0L, 0.0);
    private double centerX;
    private double centerZ;
    private double damagePerBlock;
    private double safeZone;
    private int warningBlocks;
    private int warningTime;
    private double fromSize;
    private double toSize;
    private long lerpStart;
    private long lerpTime;

    public class_2784() {
        this.method_17905(field_24122);
    }

    /**
     * Minecraft also tells each border listener about a new center or size; this stub keeps no
     * listeners, so nothing hears of these changes.
     */
    public void method_11978(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
    }

    public void method_11969(double size) {
        this.fromSize = size;
        this.toSize = size;
        this.lerpTime = 0L;
    }

    public double method_11965() {
        long elapsed = System.currentTimeMillis() - this.lerpStart;
        if(this.lerpTime <= 0L || elapsed >= this.lerpTime) return this.toSize;
        return this.fromSize + (this.toSize - this.fromSize) * elapsed / this.lerpTime;
    }

    public void method_17905(class_5200 properties) {
        this.method_11978(properties.centerX, properties.centerZ);
        this.damagePerBlock = properties.damagePerBlock;
        this.safeZone = properties.safeZone;
        this.warningBlocks = properties.warningBlocks;
        this.warningTime = properties.warningTime;
        this.method_11969(properties.size);
        if(properties.sizeLerpTime > 0L) {
            this.toSize = properties.sizeLerpTarget;
            this.lerpTime = properties.sizeLerpTime;
            this.lerpStart = System.currentTimeMillis();
        }
    }

    public static class class_5200 {
        private final double centerX;
        private final double centerZ;
        private final double damagePerBlock;
        private final double safeZone;
        private final int warningBlocks;
        private final int warningTime;
        private final double size;
        private final long sizeLerpTime;
        private final double sizeLerpTarget;

        public class_5200(double centerX, double centerZ, double damagePerBlock, double safeZone, int warningBlocks, int warningTime, double size, long sizeLerpTime, double sizeLerpTarget) {
            this.centerX = centerX;
            this.centerZ = centerZ;
            this.damagePerBlock = damagePerBlock;
            this.safeZone = safeZone;
            this.warningBlocks = warningBlocks;
            this.warningTime = warningTime;
            this.size = size;
            this.sizeLerpTime = sizeLerpTime;
            this.sizeLerpTarget = sizeLerpTarget;
        }

        public class_5200(class_2784 border) {
            this(border.centerX, border.centerZ, border.damagePerBlock, border.safeZone, border.warningBlocks, border.warningTime,
                    border.method_11965(), Math.max(0L, border.lerpStart + border.lerpTime - System.currentTimeMillis()), border.toSize);
        }

        public double method_27356() {
            return this.centerX;
        }

        public double method_27359() {
            return this.centerZ;
        }

        public double method_27360() {
            return this.damagePerBlock;
        }

        public double method_27361() {
            return this.safeZone;
        }

        public int method_27362() {
            return this.warningBlocks;
        }

        public int method_27363() {
            return this.warningTime;
        }

        public double method_27364() {
            return this.size;
        }

        public long method_27365() {
            return this.sizeLerpTime;
        }

        public double method_27366() {
            return this.sizeLerpTarget;
        }
    }
}
