package com.valritor.sunnywords;

/**
 * One difference of a type-2 puzzle, read from a line "x,y,r": the centre as fractions of the
 * picture's width and height, and the radius as a fraction of its width.
 */
class c_MarkerData{
	String m_id="";
	int m_status=0; //0: not found, 2: found
	float m_x=.0f;
	float m_y=.0f;
	float m_radius=.0f;
	public final c_MarkerData m_MarkerData_new(String t_id,String t_line){
		m_id=t_id;
		// The line needs at least three comma-separated numbers: fewer throws an index error, and
		// a non-number throws NumberFormatException.
		String[] t_v=bb_std_lang.split(t_line,",");
		m_x=Float.parseFloat(t_v[0].trim());
		m_y=Float.parseFloat(t_v[1].trim());
		m_radius=Float.parseFloat(t_v[2].trim());
		return this;
	}
	public final boolean p_isSolved(){
		return m_status==2;
	}
	/**
	 * u and v are picture-relative like the marker; aspect is the picture's height/width ratio.
	 */
	public final boolean p_contains(float t_u,float t_v,float t_aspect){
		float t_dx=t_u-m_x;
		// Multiplying by height/width puts both axes in width units, like the radius; e.g. aspect
		// 1.5 and dv 0.1 give 0.15.
		float t_dy=(t_v-m_y)*t_aspect;
		// Squared distances are compared, so no root is taken; a point on the rim counts as
		// inside.
		return t_dx*t_dx+t_dy*t_dy<=m_radius*m_radius;
	}
}
