package com.valritor.sunnywords;

/**
 * 2D affine matrix in the engine's convention: a point maps to (ix*x+jx*y+tx, iy*x+jy*y+ty), and
 * each operation is post-multiplied, so it acts on the point before the ones applied earlier.
 */
class c_Matrix{
	float m_ix=1.0f;
	float m_iy=0.0f;
	float m_jx=0.0f;
	float m_jy=1.0f;
	float m_tx=0.0f;
	float m_ty=0.0f;
	public final c_Matrix m_Matrix_new(){
		return this;
	}
	public final void p_setIdentity(){
		m_ix=1.0f;
		m_iy=0.0f;
		m_jx=0.0f;
		m_jy=1.0f;
		m_tx=0.0f;
		m_ty=0.0f;
	}
	public final void p_transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		// The new columns go into temporaries first, because each formula still reads the old ix,
		// iy, jx and jy.
		float t_ix2=t_ix*m_ix+t_iy*m_jx;
		float t_iy2=t_ix*m_iy+t_iy*m_jy;
		float t_jx2=t_jx*m_ix+t_jy*m_jx;
		float t_jy2=t_jx*m_iy+t_jy*m_jy;
		// The new offset is the given offset mapped through the old linear part, plus the old
		// offset; e.g. after scale(2,2), translate(10,0) adds 20 to tx.
		m_tx=t_tx*m_ix+t_ty*m_jx+m_tx;
		m_ty=t_tx*m_iy+t_ty*m_jy+m_ty;
		m_ix=t_ix2;
		m_iy=t_iy2;
		m_jx=t_jx2;
		m_jy=t_jy2;
	}
	public final void p_translate(float t_x,float t_y){
		p_transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	/**
	 * Degrees; maps x'=c*x+s*y, y'=-s*x+c*y like the engine's rotate.
	 */
	public final void p_rotate(float t_angle){
		float t_c=(float)Math.cos(Math.toRadians(t_angle));
		float t_s=(float)Math.sin(Math.toRadians(t_angle));
		p_transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
	}
	public final void p_scale(float t_x,float t_y){
		p_transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	public final float p_transformX(float t_x,float t_y){
		return m_ix*t_x+m_jx*t_y+m_tx;
	}
	public final float p_transformY(float t_x,float t_y){
		return m_iy*t_x+m_jy*t_y+m_ty;
	}
}
