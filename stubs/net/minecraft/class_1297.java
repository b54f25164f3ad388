// Stand-in for Minecraft's Entity (class_1297): a thing in the world with a position, a UUID, a box and passengers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Unlike Minecraft, standing on ground is worked out from the block below and the fractional part
 * of y instead of being set by collisions. Water and lava are looked for only in the block column
 * at the feet, not across the whole box. The passenger list always stays empty and the vehicle
 * null, since nothing fills them. Teleporting to another world moves this same instance instead of
 * returning a new copy.
 */
public abstract class class_1297 {
    private final class_1299<?> type;
    protected class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    private final class_5819 random = new class_5819();
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    public boolean field_27857;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return this.type;
    }

    public class_1937 method_37908() {
        return this.world;
    }

    public UUID method_5667() {
        return this.uuid;
    }

    public class_5819 method_59922() {
        return this.random;
    }

    public double method_23317() {
        return this.x;
    }

    public double method_23318() {
        return this.y;
    }

    public double method_23321() {
        return this.z;
    }

    public int method_31477() {
        return (int) Math.floor(this.x);
    }

    public int method_31478() {
        return (int) Math.floor(this.y);
    }

    public int method_31479() {
        return (int) Math.floor(this.z);
    }

    public class_2338 method_24515() {
        return new class_2338(this.method_31477(), this.method_31478(), this.method_31479());
    }

    public float method_5791() {
        return this.yaw;
    }

    public class_243 method_33571() {
        return new class_243(this.x, this.y + this.type.eyeHeight(), this.z);
    }

    public class_238 method_5829() {
        double half = this.type.width() / 2.0;
        return new class_238(this.x - half, this.y, this.z - half, this.x + half, this.y + this.type.height(), this.z + half);
    }

    // The block under the feet (just below the bottom of the box).
    public class_2338 method_23312() {
        return new class_2338(this.method_31477(), (int) Math.floor(this.y - 1.0E-5), this.method_31479());
    }

    public class_2680 method_25936() {
        return this.world.method_8320(this.method_23312());
    }

    public boolean method_24828() {
        return this.method_25936().method_26204().blocksMovement() && this.y - Math.floor(this.y) < 1.0E-3;
    }

    public boolean method_5799() {
        return this.touchesFluid(class_3486.field_15517);
    }

    public boolean method_5771() {
        return this.touchesFluid(class_3486.field_15518);
    }

    private boolean touchesFluid(class_6862<class_3611> tag) {
        int top = (int) Math.floor(this.y + this.type.height() - 1.0E-5);
        for(int by = this.method_31478(); by <= top; by++) {
            if(this.world.method_8320(new class_2338(this.method_31477(), by, this.method_31479())).method_26227().method_15767(tag)) return true;
        }
        return false;
    }

    public List<class_1297> method_5685() {
        return List.copyOf(this.passengers);
    }

    public class_1297 method_5854() {
        return this.vehicle;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1297 method_61275(class_5454 target) {
        if(target.world() != this.world) {
            this.world.removeEntity(this);
            this.world = target.world();
            this.world.method_8649(this);
        }
        this.method_5814(target.position().x, target.position().y, target.position().z);
        this.yaw = target.relatives().contains(class_2709.Y_ROT) ? this.yaw + target.yaw() : target.yaw();
        this.pitch = target.relatives().contains(class_2709.X_ROT) ? this.pitch + target.pitch() : target.pitch();
        target.postTeleportTransition().onTransition(this);
        return this;
    }
}
