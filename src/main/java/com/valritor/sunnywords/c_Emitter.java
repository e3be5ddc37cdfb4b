/*
 * Spawns, pools and recycles particle nodes around this node's position. Setters store tuning
 * averages and variations, most scaled by 0.001. p_update accumulates elapsed time and turns it
 * into a particle count. Each particle is taken from the pool or created as a child of this
 * emitter's parent at its z order, then p_prepareParticle randomizes it from the averages through
 * m_getVar. The live count rises only in p_update and falls only in p_recycleParticle, so the
 * maximum-live limit depends on particles being handed back there.
 */
package com.valritor.sunnywords;

class c_Emitter extends c_Node2d{
	/**
	 * When false, every prepared particle is also recorded in m__activeParticles, and
	 * p_recycleParticle removes it again; when true, no such list is kept.
	 */
	boolean m__isPrimed;
	c_Image m_particleImage;
	c_List3 m__activeParticles;
	/**
	 * The emitter node itself is hidden, and particle size defaults to the image size. Life, alpha
	 * and rate defaults are set here, and a null pool gets a fresh private one, so emitters can
	 * share one pool only by passing it in.
	 */
	public final c_Emitter m_Emitter_new(c_Image t_particleImage,c_ArrayList14 t_particlePool,c_Node2d t_pinToNode,boolean t_isPrimed){
		super.m_Node2d_new();
		m__isPrimed=t_isPrimed;
		p_visible2(false);
		m_particleImage=t_particleImage;
		m_particleWidth=t_particleImage.p_Width();
		m_particleHeight=t_particleImage.p_Height();
		m__particleLife=10000;
		m_particleAlpha=1.0f;
		m__emissionRate=0.01f;
		if(t_particlePool!=null){
			m__particlePool=t_particlePool;
		}else{
			m__particlePool=new c_ArrayList14().m_ArrayList_new();
		}
		m_pinToNode=t_pinToNode;
		m__activeParticles=new c_List3().m_List_new();
		return this;
	}
	public final c_Emitter m_Emitter_new2(){
		super.m_Node2d_new();
		return this;
	}
	float m_particleWidth;
	float m_particleHeight;
	int m__particleLife;
	float m_particleAlpha;
	float m__emissionRate;
	c_ArrayList14 m__particlePool;
	c_Node2d m_pinToNode;
	float m_sizeVarRelative;
	float m__fadeRate;
	float m__fadeRateVar;
	float m__emissionRateVar;
	int m_maxEmittedParticles;
	float m_emissionAngleVar;
	float m__particleSpeed;
	float m__speedVar;
	float m__friction;
	float m__particleAngularVelocity;
	float m__angularVelocityVar;
	float m__particleGrowthX;
	float m__particleGrowthY;
	int m__lifeVar;
	float m__gravityX;
	float m__gravityY;
	float m_particleAngleVar;
	/**
	 * Starts empty, so no colour is applied until p_setParticleColors supplies rows.
	 */
	int[][] m__particleColors=new int[0][];
	boolean m__hasParticleBoundaries;
	float m__boundTop;
	float m__boundBottom;
	float m__boundLeft;
	float m__boundRight;
	/**
	 * Both dimensions take t_width, so particles stay square until growth changes them.
	 */
	public final void p_setParticleSize(float t_width,float t_sizeVarRel){
		m_particleWidth=t_width;
		m_particleHeight=t_width;
		m_sizeVarRelative=t_sizeVarRel;
	}
	/**
	 * Like the other rate setters below, inputs are multiplied by 0.001 before being stored.
	 */
	public final void p_setFadeRate(float t_alpha,float t_alphaVar){
		m__fadeRate=t_alpha*0.001f;
		m__fadeRateVar=t_alphaVar*0.001f;
	}
	public final void p_setEmissionRate(float t_rate,float t_rateVar){
		m__emissionRate=t_rate*0.001f;
		m__emissionRateVar=t_rateVar*0.001f;
	}
	public final void p_setParticleSpeed(float t_speed,float t_speedVar){
		m__particleSpeed=t_speed*0.001f;
		m__speedVar=t_speedVar*0.001f;
	}
	public final void p_setFriction(float t_friction){
		m__friction=t_friction*0.001f;
	}
	public final void p_setParticleAngularVelocity(float t_velocity,float t_varVelocity){
		m__particleAngularVelocity=t_velocity*0.001f;
		m__angularVelocityVar=t_varVelocity*0.001f;
	}
	public final void p_setParticleGrowthRate(float t_rateX,float t_rateY){
		m__particleGrowthX=t_rateX*0.001f;
		m__particleGrowthY=t_rateY*0.001f;
	}
	public final void p_setParticleGrowthRate2(float t_rate){
		p_setParticleGrowthRate(t_rate,t_rate);
	}
	/**
	 * Lifespan and its variation are multiplied by 1000 and truncated to int, so 1.5 becomes 1500.
	 */
	public final void p_setParticleLifespan(float t_lifespan,float t_varLifespan){
		m__particleLife=(int)(t_lifespan*1000.0f);
		m__lifeVar=(int)(t_varLifespan*1000.0f);
	}
	/**
	 * Strength is scaled by 0.00001, not 0.001, and the sine term is negated, so an angle of 90
	 * yields a negative y pull.
	 */
	public final void p_setGravity(float t_strength,float t_angle){
		m__gravityX=(float)Math.cos(bb_std_lang.D2R*t_angle)*t_strength*0.00001f;
		m__gravityY=-t_strength*(float)Math.sin(t_angle*bb_std_lang.D2R)*0.00001f;
	}
	public final void p_setParticleColors(int[][] t_colors){
		m__particleColors=t_colors;
	}
	public final c_Node2d p_parent2(){
		return super.p_parent2();
	}
	/**
	 * Before moving to a new parent, every particle of the old parent whose emitter is this one is
	 * removed from that parent and from the pool, and unlinked. The index then steps back one so
	 * that, if removal shifts later children down, none is skipped.
	 */
	public final void p_parent(c_Node2d t_val){
		if(p_parent2()!=null){
			for(int t_i=0;t_i<p_parent2().m_children.p_Size();t_i=t_i+1){
				c_Particle t_p=bb_std_lang.as(c_Particle.class,p_parent2().m_children.p_Get2(t_i));
				if(t_p!=null){
					if(t_p.m_emitter==this){
						p_parent2().p_removeChild(t_p);
						m__particlePool.p_Remove4(t_p);
						t_p.m_emitter=null;
						t_i-=1;
					}
				}
			}
		}
		super.p_parent(t_val);
	}
	/**
	 * Needs a parent already set, because particles are added to it as siblings at this node's z
	 * order; they start hidden and sit in the pool until p_update takes them.
	 */
	public final void p_cacheParticles(int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_Particle t_p=new c_Particle().m_Particle_new(m_particleImage,this);
			if(m__hasParticleBoundaries){
				t_p.p_setBoundaries(m__boundTop,m__boundBottom,m__boundLeft,m__boundRight);
			}
			t_p.p_visible2(false);
			p_parent2().p_addChild2(t_p,p_zOrder());
			m__particlePool.p_Add13(t_p);
		}
	}
	boolean m_emitting;
	int m_emittedParticleCount;
	int m__startDelay;
	int m_maxLiveParticles;
	int m_liveParticleCount;
	public final void p_setStartDelay(float t_delay){
		m__startDelay=(int)(t_delay*1000.0f);
	}
	int m__timeSinceLastEmittedParticle;
	/**
	 * Returns t_average scaled by one minus a Rnd3(2.0) draw; an average of zero always yields
	 * zero variation.
	 */
	public static float m_getVar(float t_average){
		return t_average*(1.0f-bb_random.g_Rnd3(2.0f));
	}
	float m_alphaVar;
	float m_emissionAngle;
	float m__particleAccelX;
	float m__particleAccelXVar;
	float m__particleAccelY;
	float m__particleAccelYVar;
	boolean m_isParticlesFaceDirection;
	float m_particleAngle;
	/**
	 * Each property is its emitter average plus a random m_getVar spread, and the speed and
	 * acceleration are reset so that a reused pooled particle carries over no old motion.
	 */
	public final void p_prepareParticle(c_Particle t_p){
		float t_scale=1.0f+m_getVar(m_sizeVarRelative);
		t_p.p_setSize(m_particleWidth*t_scale,m_particleHeight*t_scale,true,true);
		t_p.m_growthX=m__particleGrowthX;
		t_p.m_growthY=m__particleGrowthY;
		t_p.m_elapsed=0;
		t_p.m_lifeSpan=(int)(m__particleLife+m_getVar(m__lifeVar));
		t_p.p_setAlpha(m_particleAlpha+m_getVar(m_alphaVar),true);
		t_p.m_fadeRate=m__fadeRate+m_getVar(m__fadeRateVar);
		float t_angle=p_angle()+m_emissionAngle+m_getVar(m_emissionAngleVar);
		float t_speed=m__particleSpeed+m_getVar(m__speedVar);
		// Angles are degrees converted by D2R, and y is negated: angle 90 with speed s gives x
		// near 0 and y=-s.
		t_p.m_speed.m_x=(float)Math.cos(bb_std_lang.D2R*t_angle)*t_speed;
		t_p.m_speed.m_y=-t_speed*(float)Math.sin(bb_std_lang.D2R*t_angle);
		t_p.m_accelX=m__gravityX+m__particleAccelX+m_getVar(m__particleAccelXVar);
		t_p.m_accelY=m__gravityY+m__particleAccelY+m_getVar(m__particleAccelYVar);
		t_p.m_friction=m__friction;
		if(m_isParticlesFaceDirection){
			t_p.p_setAngle(t_angle);
			t_p.m_angularVelocity=0.0f;
		}else{
			t_p.p_setAngle(p_angle()+m_particleAngle+m_getVar(m_particleAngleVar));
			t_p.m_angularVelocity=m__particleAngularVelocity+m_getVar(m__angularVelocityVar);
		}
		// Picks a random colour row when any are set, or leaves the particle's colour untouched.
		if(bb_std_lang.length(m__particleColors)!=0){
			int[] t_rndColor=m__particleColors[(int)bb_random.g_Rnd3(bb_std_lang.length(m__particleColors))];
			t_p.p_setColor2(t_rndColor);
		}
		if(!m__isPrimed){
			m__activeParticles.p_AddLast3(t_p);
		}
	}
	/**
	 * The checks run in order: not emitting, then a pending start delay, then the live limit,
	 * which pauses without stopping, then the emitted limit, which clears m_emitting for good.
	 */
	public final void p_update(int t_elapsed){
		super.p_update(t_elapsed);
		if(!m_emitting){
			return;
		}
		// A delay of 0 still counts as pending, so emission starts only once the counter goes
		// below zero.
		if(m__startDelay>=0){
			m__startDelay-=t_elapsed;
			return;
		}
		if(m_maxLiveParticles>0 && m_liveParticleCount>=m_maxLiveParticles){
			return;
		}
		if(m_maxEmittedParticles>0 && m_emittedParticleCount>=m_maxEmittedParticles){
			m_emitting=false;
			return;
		}
		m__timeSinceLastEmittedParticle+=t_elapsed;
		float t_rate=m__emissionRate+m_getVar(m__emissionRateVar);
		// With the default rate 0.01 and elapsed 16, the count stays 0 until seven updates give
		// 112*0.01=1.12, that is one particle; the accumulator then resets, dropping the 0.12
		// remainder.
		int t_count=(int)(m__timeSinceLastEmittedParticle*t_rate);
		if(t_count>0){
			m__timeSinceLastEmittedParticle=0;
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				c_Particle t_p=null;
				// Pooled particles are reused from the end of the pool and made visible again;
				// only when the pool is empty is a new child created, which needs a parent.
				if(m__particlePool.p_Size()>0){
					t_p=m__particlePool.p_RemoveLast();
					t_p.m_emitter=this;
					t_p.p_visible2(true);
				}else{
					t_p=new c_Particle().m_Particle_new(m_particleImage,this);
					if(m__hasParticleBoundaries){
						t_p.p_setBoundaries(m__boundTop,m__boundBottom,m__boundLeft,m__boundRight);
					}
					p_parent2().p_addChild2(t_p,p_zOrder());
				}
				p_prepareParticle(t_p);
				// Spawns at a random point in an area of width by height centred on this node; a
				// non-zero emission distance then pushes the point out along the emission angle.
				float t_emitX=p_x()-m_emissionAreaWidth*0.5f+bb_random.g_Rnd3(m_emissionAreaWidth);
				float t_emitY=p_y()-m_emissionAreaHeight*0.5f+bb_random.g_Rnd3(m_emissionAreaHeight);
				if(m_emissionDistance==0.0f){
					t_p.p_setPosition(t_emitX,t_emitY);
				}else{
					float t_emitDist=m_emissionDistance+m_getVar(m_distanceVar);
					float t_emitAngle=m_emissionAngle+m_getVar(m_emissionAngleVar);
					t_p.p_setPosition(t_emitX+(float)Math.cos(bb_std_lang.D2R*t_emitAngle)*t_emitDist,t_emitY-t_emitDist*(float)Math.sin(t_emitAngle*bb_std_lang.D2R));
				}
				// Both limits are checked after each spawn, so one update never spawns past either
				// cap even when t_count is larger.
				m_liveParticleCount+=1;
				if(m_maxEmittedParticles>0){
					m_emittedParticleCount+=1;
					if(m_emittedParticleCount>=m_maxEmittedParticles){
						m_emitting=false;
						return;
					}
				}
				if(m_maxLiveParticles>0 && m_liveParticleCount>=m_maxLiveParticles){
					return;
				}
			}
		}
	}
	/**
	 * Undoes the bookkeeping from p_update: the particle goes back to the pool, and one is taken
	 * off the live count.
	 */
	public final void p_recycleParticle(c_Particle t_p){
		if(!m__isPrimed){
			m__activeParticles.p_Remove4(t_p);
		}
		m__particlePool.p_Add13(t_p);
		m_liveParticleCount-=1;
		t_p.m_emitter=null;
	}
	float m_emissionAreaWidth;
	float m_emissionAreaHeight;
	float m_emissionDistance;
	float m_distanceVar;
}
