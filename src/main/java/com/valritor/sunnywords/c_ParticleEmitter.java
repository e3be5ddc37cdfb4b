/*
 * A square node hosting a snowflake-image particle emitter centred in it, hidden after
 * construction. p_show2 makes it visible, turns emission on and starts a timer. When the timer
 * calls back, emission stops and the node detaches itself from its parent.
 */
package com.valritor.sunnywords;

class c_ParticleEmitter extends c_Node2d implements c_IActionCallback {
    c_Emitter m_emitter = null;

    public final c_ParticleEmitter m_ParticleEmitter_new(float t_size, c_Node2d t_host) {
        super.m_Node2d_new();
        p_setSize(t_size, t_size, true, true);
        this.m_emitter = new c_Emitter().m_Emitter_new(bb_director.g_imagePool.p_getCached("images/snowflake_particle.png", "", 1, c_Image.m_DefaultFlags), null, null, true);
        this.m_emitter.p_setSize(t_size, t_size, true, true);
        this.m_emitter.p_setPosition(p_width() * 0.5f, p_height() * 0.5f);
        p_addChild(this.m_emitter);
        // Particle size is 2% of device height, for example 20 on a 1000-pixel-high device. The
        // growth rate then shrinks each particle by a quarter of that size per update time unit.
        float t_particleSize = bb_app.g_DeviceHeight() * 0.02f;
        this.m_emitter.p_setParticleSize(t_particleSize, 0.25f);
        this.m_emitter.p_setParticleGrowthRate2(-t_particleSize * 0.25f);
        this.m_emitter.p_setFadeRate(-0.35f, 0.0f);
        this.m_emitter.p_setParticleLifespan(1.5f, 0.0f);
        this.m_emitter.p_setEmissionRate(500.0f, 0.0f);
        // Emission is capped at 40 particles, the same count cached below.
        this.m_emitter.m_maxEmittedParticles = 40;
        this.m_emitter.p_setParticleAngularVelocity(0.0f, 180.0f);
        // Speed is twice the node size with a spread of a quarter of the size. The 180 variance on
        // emission angle spreads directions around the base angle.
        this.m_emitter.p_setParticleSpeed(2.0f * t_size, t_size * 0.25f);
        this.m_emitter.p_setParticleColors(c_ImageManager.m_PALETTE);
        this.m_emitter.p_setFriction(0.9f);
        this.m_emitter.m_emissionAngleVar = 180.0f;
        this.m_emitter.p_cacheParticles(40);
        p_visible2(false);
        return this;
    }

    public final c_ParticleEmitter m_ParticleEmitter_new2() {
        super.m_Node2d_new();
        return this;
    }

    public final void p_show2(int t_duration) {
        p_visible2(true);
        this.m_emitter.m_emitting = true;
        // A timer of t_duration ends the burst through p_onActionComplete.
        p_addAction(new c_TimerAction().m_TimerAction_new(t_duration, 0, this, false));
    }

    @Override // c_IActionCallback
    public final void p_onActionComplete(c_Action t_action, c_Node2d t_node) {
        // Hides the node and stops emission before detaching. The null check lets the callback run
        // on a node that has no parent.
        p_visible2(false);
        this.m_emitter.m_emitting = false;
        if (p_parent2() != null) {
            p_parent2().p_removeChild(this);
        }
    }
}
