package com.valritor.sunnywords;

/**
 * Tween codes: 0 linear; 20+k is the ease-out of family k: 20 Quad, 21 Cubic, 22 Quart, 23 Quint,
 * 24 Sine, 25 Expo, 26 Circ, 27 Elastic, 28 Back, 29 Bounce. So 22 (closing popups, moving back)
 * decelerates a little less sharply than 23 (opening popups, zooming in). Other codes are linear.
 */
class bb_tweening{
	static float g_Amplitude=0.0f;
	static float g_Bounce=1.70158f;
	static float g_Power=0.0f;
	static c_Tweener g_linear=new c_LinearTween().m_LinearTween_new();
	/**
	 * The order fixes the codes: index k is code 20+k, so reordering changes the easing of every
	 * caller.
	 */
	static c_Tweener[] g_easeOut=new c_Tweener[]{new c_EaseOutQuad().m_EaseOutQuad_new(),new c_EaseOutCubic().m_EaseOutCubic_new(),new c_EaseOutQuart().m_EaseOutQuart_new(),new c_EaseOutQuint().m_EaseOutQuint_new(),new c_EaseOutSine().m_EaseOutSine_new(),new c_EaseOutExpo().m_EaseOutExpo_new(),new c_EaseOutCirc().m_EaseOutCirc_new(),new c_EaseOutElastic().m_EaseOutElastic_new(),new c_EaseOutBack().m_EaseOutBack_new(),new c_EaseOutBounce().m_EaseOutBounce_new()};
	public static float g_Tweening(int t_type,float t_t,float t_b,float t_c,float t_d){
		// The upper bound follows the table, so a family appended to g_easeOut gets the next code
		// automatically.
		if(t_type>=20 && t_type<20+g_easeOut.length){
			return g_easeOut[t_type-20].p_Do(t_t,t_b,t_c,t_d);
		}
		return g_linear.p_Do(t_t,t_b,t_c,t_d);
	}
}
