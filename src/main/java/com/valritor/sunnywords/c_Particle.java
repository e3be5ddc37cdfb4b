package com.valritor.sunnywords;

// Sprite that keeps a back reference to its emitter, used for recycling when it retires
class c_Particle extends c_Sprite {
    c_Emitter m_emitter = null;
    boolean m_canBeOutsideBoundaries = true;		// means: particle doesn't have boundaries
    float m_boundTop = .0f;
    float m_boundBottom = .0f;
    float m_boundLeft = .0f;
    float m_boundRight = .0f;						// boundaries
    float m_growthX = .0f;
    float m_growthY = .0f;							// x and y size change per elapsed time unit
    int m_elapsed = 0;							// how long we've lived
    int m_lifeSpan = 0;							// how long we're supposed to live
    float m_fadeRate = .0f;							// alpha change per elapsed time unit
    float m_accelX = .0f;
    float m_accelY = .0f;							// acceleration on speed x and y
    float m_friction = .0f;							// fraction of speed removed per elapsed time unit
    float m_angularVelocity = .0f;					// angle change per elapsed time unit

    public final c_Particle m_Particle_new(c_Image image, c_Emitter emitter) {
        super.m_Sprite_new(image);
        this.m_emitter = emitter;
        return this;
    }

    public final c_Particle m_Particle_new2() {
        super.m_Sprite_new3();
        return this;
    }

    public final void p_setBoundaries(float top, float bottom, float left, float right) {
        this.m_canBeOutsideBoundaries = false;
        this.m_boundTop = top;
        this.m_boundBottom = bottom;
        this.m_boundLeft = left;
        this.m_boundRight = right;
    }

    /**
     * Hides the particle before returning it to its emitter for reuse.
     */
    public final void p_retire() {
        p_visible2(false);
        this.m_emitter.p_recycleParticle(this);
    }

	@Override
    public final void p_update(int deltaTime) {
        super.p_update(deltaTime);
        // A hidden particle is retired or not yet used, so it skips all simulation.
        if (!p_visible()) {
            return;
        }
        this.m_elapsed += deltaTime;
        // Lifespan is counted in the same units as the update step deltaTime; the particle is
        // retired once elapsed time passes it.
        if (this.m_elapsed > this.m_lifeSpan) {
            p_retire();
            return;
        }
        // Growth is linear in deltaTime; a particle that shrinks to zero or negative width or
        // height is retired rather than drawn at that size.
        if (this.m_growthX != .0f || this.m_growthY != .0f) {
            float newWidth = p_width() + (this.m_growthX * deltaTime);
            float newHeight = p_height() + (this.m_growthY * deltaTime);
            if (newWidth <= .0f || newHeight <= .0f) {
                p_retire();
                return;
            } else {
                p_setSize(newWidth, newHeight, true, true);
            }
        }
        if (this.m_angularVelocity != .0f) {
            p_setAngle(p_angle() + (this.m_angularVelocity * deltaTime));
        }
        // A negative fade rate lowers alpha each step, and the particle is retired at zero alpha.
        if (this.m_fadeRate != .0f) {
            float newAlpha = p_alpha() + (this.m_fadeRate * deltaTime);
            if (newAlpha <= .0f) {
                p_retire();
                return;
            } else {
                p_setAlpha(newAlpha, true);
            }
        }
        this.m_speed.m_x += this.m_accelX * deltaTime;
        this.m_speed.m_y += this.m_accelY * deltaTime;
        // Friction removes friction*deltaTime of the speed in each step, e.g. 0.1 with deltaTime=2
        // removes 20%. A product of 1 or more stops the particle or reverses it.
        if (this.m_friction > .0f) {
            this.m_speed.m_x -= (this.m_friction * this.m_speed.m_x) * deltaTime;
            this.m_speed.m_y -= (this.m_friction * this.m_speed.m_y) * deltaTime;
        }
        p_setPosition(p_x() + (this.m_speed.m_x * deltaTime), p_y() + (this.m_speed.m_y * deltaTime));
        if (this.m_canBeOutsideBoundaries) {
            return;
        }
        // The bounds test runs after the move, so a particle can spend one frame just past the
        // edge before it is retired.
        if (p_x() < this.m_boundLeft || p_x() > this.m_boundRight || p_y() < this.m_boundTop || p_y() > this.m_boundBottom) {
            p_retire();
        }
    }
}
